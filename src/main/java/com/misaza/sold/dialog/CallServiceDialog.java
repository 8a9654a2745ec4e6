/*
 * Confirmation dialog that shows a phone number and dials it straight away when the call button is
 * tapped; the cancel button only dismisses it. The number is given to the constructor and copied
 * into the label in onCreate.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;

public class CallServiceDialog extends Dialog implements View.OnClickListener{
	
	/**
	 * The context the call intent is launched from.
	 */
	private Context context;
	private String phoneNumber;
	private TextView phoneText;
	private TextView callButton,cancelButton;
	
	public CallServiceDialog(Context context, int theme,String phonenumber) {
		super(context, theme);
		this.context=context;
		this.phoneNumber=phonenumber;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_dialog_01:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
			// The tel: scheme turns the raw number into a dial URI, e.g. 12345 becomes tel:12345.
			// ACTION_CALL places the call directly instead of opening the dialer, and on Android
			// it needs the CALL_PHONE permission.
			intent.setData(Uri.parse("tel:" + phoneNumber));
			context.startActivity(intent);
			// The dialog closes only after the call activity has been started.
			dismiss();
			break;
		case R.id.call_dialog_02:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_call_service);
		callButton=(TextView) this.findViewById(R.id.call_dialog_01);
		cancelButton=(TextView) this.findViewById(R.id.call_dialog_02);
		phoneText=(TextView) this.findViewById(R.id.call_dialog_phone);
		
		phoneText.setText(phoneNumber);
		callButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

}
