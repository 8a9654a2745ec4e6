/*
 * Updates the phone login screen on each text change by showing the clear icon while the trimmed
 * number is non-empty, and making the get-code control focusable and accent-colored only at 11
 * characters.
 */
package com.misaza.sold.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PhoneInputWatcher implements TextWatcher {
	final LoginByPhone phone;

	PhoneInputWatcher(LoginByPhone phone) {
		this.phone = phone;
	}
	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field itself rather than s, so " 1234" counts as 4 characters after trimming.
		String phoenNum = phone.userPhone.getText().toString().trim();
		if (!TextUtils.isEmpty(phoenNum)) {
			phone.deleteImage.setVisibility(View.VISIBLE);
		} else {
			phone.deleteImage.setVisibility(View.GONE);
		}

		// Only exactly 11 qualifies, so 10 or 12 characters leave it grey and unfocusable.
		if (phoenNum.length() == 11) {
			phone.get_code.setFocusable(true);
			phone.get_code.setTextColor(Color.parseColor("#c2a275"));
		} else {
			phone.get_code.setTextColor(Color.parseColor("#999999"));
			phone.get_code.setFocusable(false);
		}
	}
}
