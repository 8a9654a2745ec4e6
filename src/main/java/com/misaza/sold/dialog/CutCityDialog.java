/*
 * Asks whether to switch to the city found by location and names that city in the message. A
 * confirm tap is reported to a CutCityDialogListener and then the dialog is dismissed; cancel only
 * dismisses. The listener is given to the constructor and called without a null check, so it must
 * be non-null.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;

public class CutCityDialog extends Dialog implements View.OnClickListener{
	private CutCityDialogListener listener;
	private TextView messageText;
	private String cityName;
	private TextView confirmButton,cancelButton;
	
	public CutCityDialog(Context context, int theme,String cityName,CutCityDialogListener listener) {
		super(context, theme);
		this.cityName=cityName;
		this.listener=listener;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_dialog_01:
			// The listener receives the tapped view and runs before dismiss.
			listener.onClickOK(v);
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
		this.setContentView(R.layout.dialog_cut_city);
		messageText=(TextView) this.findViewById(R.id.call_dialog_message);
		confirmButton=(TextView) this.findViewById(R.id.call_dialog_01);
		cancelButton=(TextView) this.findViewById(R.id.call_dialog_02);
		// The city name is inserted into a fixed sentence asking to switch to the located city,
		// e.g. a cityName of Beijing gives a prompt naming Beijing.
		messageText.setText("当前定位城市为："+cityName+"，是否切换为定位城市");
	
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * Callback for the confirm button only.
	 */
	public interface CutCityDialogListener {
		public void onClickOK(View v);
	}
	
}
