/*
 * Reminder dialog with a message and one button. Tapping the button dismisses the dialog and then
 * calls the position method of the PromotListener, if one has been set. The message comes only
 * from the constructors that take one; the protected constructor leaves it null.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.listener.PromotListener;

/**
 * 提醒对话框
 */
public class PromptDialog extends Dialog implements View.OnClickListener{
    
	private TextView messageView;
	private TextView confirmButton;
	private String message;
	private PromotListener listener;
	public PromptDialog(Context context,String message){
		super(context);
		this.message=message;
	}
	 protected PromptDialog (Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
		 super(context, cancelable, cancelListener);
	 
	 }
	 public PromptDialog(Context context,int theme,String message){
		super(context,theme);
		 this.message=message;
	 
	 
	 }
	 /**
	  * This can be called at any time before the button is tapped, because the listener is read at
	  * click time.
	  */
	 public void setPromotListener(PromotListener listener){
		 this.listener=listener;
	 
	 }
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.prompt_dialog_button:
			// Dismissal is requested before the callback, so the listener runs after the dialog
			// has been asked to close.
			dismiss();
			if(listener!=null){
				listener.position();
			}
			break;

		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_prompt);
		messageView=(TextView) this.findViewById(R.id.prompt_dialog_message);
		confirmButton=(TextView) this.findViewById(R.id.prompt_dialog_button);
		messageView.setText(message);
		confirmButton.setOnClickListener(this);	
	}

}
