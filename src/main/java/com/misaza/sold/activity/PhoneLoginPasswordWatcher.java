package com.misaza.sold.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PhoneLoginPasswordWatcher implements TextWatcher {
	final LoginByPhone phone;

	PhoneLoginPasswordWatcher(LoginByPhone phone) {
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
		String pass = phone.login_pass_word.getText().toString();
		if (!TextUtils.isEmpty(pass)) {
			phone.deletePass.setVisibility(View.VISIBLE);
		} else {
			phone.deletePass.setVisibility(View.GONE);
		}
	}
}
