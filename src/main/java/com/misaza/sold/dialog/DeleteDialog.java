/*
 * Yes/no dialog for deleting a car. It shows a message from the caller and forwards each button
 * tap to a DeleteCarListener. Neither button dismisses the dialog here, so the listener's yes and
 * no handlers are where it should be closed. The setter returns the dialog, so it can be chained
 * right after construction.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.listener.DeleteCarListener;

/**
 * 是否删除车辆对话框
 */
public class DeleteDialog extends Dialog implements View.OnClickListener{
	
	private String message;
	private TextView messageText;
	
	private TextView yesButton,noButton;
	
	private DeleteCarListener deleteCarListener;
	
	public DeleteDialog(Context context, String message) {
		super(context);
		this.message=message;
	}
	
	/**
	 * This constructor does not set message, so the message view later receives null text.
	 */
	public DeleteDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public DeleteDialog(Context context, int theme,String message) {
		super(context, theme);
		this.message=message;
	}
	
	/**
	 * Returns this dialog, so setting the listener can be chained onto construction.
	 */
	public DeleteDialog setDeleteCarListener(DeleteCarListener deleteCarListener) {
		this.deleteCarListener = deleteCarListener;
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_yes:
			// A tap made before a listener is set does nothing and does not close the dialog.
			if(deleteCarListener!=null){
				deleteCarListener.yes();
			}
			break;
		case R.id.delete_no:
			if(deleteCarListener!=null){
				deleteCarListener.no();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_delete);
		yesButton=(TextView) this.findViewById(R.id.delete_yes);
		noButton=(TextView) this.findViewById(R.id.delete_no);
		messageText=(TextView) this.findViewById(R.id.message);
		
		// The message is copied into the view only here, when the dialog is first created.
		messageText.setText(message);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		
	}

}
