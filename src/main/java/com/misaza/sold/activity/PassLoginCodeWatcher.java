package com.misaza.sold.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PassLoginCodeWatcher implements TextWatcher {
	final LoginByPassWord login;

	PassLoginCodeWatcher(LoginByPassWord login) {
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
		String pass = login.codeNum.getText().toString();
		if (!TextUtils.isEmpty(pass)) {
			login.delete_pass.setVisibility(View.VISIBLE);
		} else {
			login.delete_pass.setVisibility(View.GONE);
		}
	}
}
