/*
 * Single-button notice that shows a message and hands the OK button's clicks to
 * SureCloseClickListener together with this dialog.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.misaza.sold.R;

public class DialogSure extends Dialog{
	private TextView messageView;
	private Button okButton;
	private String message;
	
	public DialogSure(Context context, int theme,String message) {
		super(context, theme);
		this.message=message;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_sure);
		messageView=(TextView) this.findViewById(R.id.tv_title);
		// The constructor's message is copied into the view only here, on first creation.
		messageView.setText(message);
		this.findViewById(R.id.sure_button).setOnClickListener(new SureCloseClickListener(this));
	}
	
}
