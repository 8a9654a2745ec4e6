/*
 * Single-button notice built from the dialog_not_position_city layout. Its button uses the
 * call_dialog_01 id within that layout and only dismisses the dialog.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;

public class NotPositioningCityDialog extends Dialog implements View.OnClickListener{
	private TextView confirmButton;
	
	public NotPositioningCityDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_dialog_01:
			dismiss();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_not_position_city);
		confirmButton=(TextView) this.findViewById(R.id.call_dialog_01);
		// Clicks go to onClick, which ignores any view id other than this button's.
		confirmButton.setOnClickListener(this);
	}
	
}
