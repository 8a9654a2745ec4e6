package com.misaza.sold.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PassLoginPhoneWatcher implements TextWatcher {
	final LoginByPassWord login;

	PassLoginPhoneWatcher(LoginByPassWord login) {
		this.login = login;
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
		String phoneNum = login.userPhone.getText().toString().trim();
		if (!TextUtils.isEmpty(phoneNum)) {
			login.delete_number.setVisibility(View.VISIBLE);
		} else {
			login.delete_number.setVisibility(View.GONE);
		}
	}
}
