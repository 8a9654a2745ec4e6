/*
 * Shows a two-button dialog on the dialog_refund layout, with a title and left and right buttons
 * whose texts and click callbacks come from the constructor. onCreate looks up the views, then
 * fills the texts, then binds the clicks, and this order matters because the later steps use the
 * views found first. A tap on either button runs its listener if one is set, and then cancels the
 * dialog.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;

public class MisazaMultiDialog extends Dialog implements  View.OnClickListener {
	private TextView confirmButton;
	private TextView cancelButton;
	private TextView titleView;

	private OnConfirmBtnClickListener confirmListener;
	private OnCancelBtnClickListener cancelListener;

	private String confirmText, cancelText, titleText;
	private Bundle extraBundle;
	private Context context;

	/**
	 * With this constructor no listeners or texts are set, so both buttons only cancel and the
	 * layout's own texts stay.
	 */
	public MisazaMultiDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public MisazaMultiDialog(Context context, int theme,
			OnConfirmBtnClickListener confirmListener,
			OnCancelBtnClickListener cancelListener, String titleText,
			String confrimText, String cancelText, Bundle extraBundle) {
		super(context, theme);
		this.context = context;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.extraBundle = extraBundle;
		this.confirmText = confrimText;
		this.cancelText = cancelText;
		this.titleText = titleText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_refund);
		findViews();
		fillTexts();
		bindClickListeners();
	}

	private void bindClickListeners() {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Null or empty texts leave the layout's default text in place.
	 */
	private void fillTexts() {
		if (!TextUtils.isEmpty(confirmText))
			confirmButton.setText(confirmText);
		if (!TextUtils.isEmpty(cancelText))
			cancelButton.setText(cancelText);
		if (!TextUtils.isEmpty(titleText))
			titleView.setText(titleText);
	}

	private void findViews() {
		cancelButton = (TextView) findViewById(R.id.textViewLeftButton);
		confirmButton = (TextView) findViewById(R.id.textViewRightButton);
		titleView = (TextView) findViewById(R.id.textViewTitle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textViewLeftButton:
			if (cancelListener != null) {
				// Before the listener runs, the extra bundle is put on the tapped button as its
				// tag; without a bundle the button's tag is left as it was.
				if (extraBundle != null) {
					v.setTag(extraBundle);
				}
				cancelListener.onCancelBtnClick(v);
			}
			// cancel() runs even when no cancel listener is set.
			cancel();
			break;
		case R.id.textViewRightButton:
			if (confirmListener != null) {
				if (extraBundle != null) {
					v.setTag(extraBundle);
				}
				confirmListener.onConfirmBtnClick(v);
			}
			cancel();
			break;
		default:
			break;
		}
	}

	public interface OnCancelBtnClickListener {
		/**
		 * on BtnCancel click
		 * 
		 * @param v
		 *            v.getTag() will not be null while user set a tag
		 */
		public void onCancelBtnClick(View v);
	}

	public interface OnConfirmBtnClickListener {
		/**
		 * on BtnConfirm click
		 * 
		 * @param v
		 *            v.getTag() will not be null while user set a tag
		 */
		public void onConfirmBtnClick(View v);
	}
}
