/*
 * Three-option dialog for choosing a map. Taps on two item rows and a cancel row are forwarded to
 * a ChoiceListener, which decides what each choice does. The dialog never dismisses itself on a
 * tap, so closing it is up to the listener's callbacks. The listener is read at click time, so it
 * can be set before or after the dialog is shown.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.listener.ChoiceListener;

/**
 *  选择地图
 *
 */
public class ChoiceMapDialog extends Dialog implements View.OnClickListener{
	
	private TextView item1Button,item2Button,cancelButton;
	
	private ChoiceListener choiceListener;
	
	public ChoiceMapDialog(Context context, int theme) {
		super(context, theme);
	}
	
	private void setListeners() {
		item1Button.setOnClickListener(this);
		item2Button.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	public void setChoiceListener(ChoiceListener choiceListener) {
		this.choiceListener = choiceListener;
	}

	@Override
	public void onClick(View v) {
		// With no listener registered, every tap is ignored, including cancel.
		if(choiceListener==null)
			return;
		
		switch (v.getId()) {
		case R.id.item_01:
			choiceListener.chickItem1();
			break;
		case R.id.item_02:
			choiceListener.chickItem2();
			break;
		case R.id.cancel:
			choiceListener.cancel();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_choice_map);
		item1Button=(TextView) this.findViewById(R.id.item_01);
		item2Button=(TextView) this.findViewById(R.id.item_02);
		cancelButton=(TextView) this.findViewById(R.id.cancel);
		// This must run after the findViewById calls above; before them the button fields are
		// still null.
		setListeners();
	}

}
