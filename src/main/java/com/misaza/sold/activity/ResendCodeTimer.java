/*
 * Counts down the resend wait on the get-code button, showing seconds left and disabling it on
 * each tick, then re-enables it and reattaches the phone watcher.
 */
package com.misaza.sold.activity;

import android.os.CountDownTimer;

class ResendCodeTimer extends CountDownTimer {
	final LoginByPhone phone;

	public ResendCodeTimer(LoginByPhone phone, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.phone = phone;
	}

	@Override
	public void onFinish() {
		phone.get_code.setText("重新获取");
		phone.get_code.setEnabled(true);
		phone.userPhone.addTextChangedListener(phone.phoneTextWatcher);

	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59999 ms shows as 59.
		phone.get_code.setText(millisUntilFinished / 1000+" 秒");
		phone.get_code.setEnabled(false);
	}
}
