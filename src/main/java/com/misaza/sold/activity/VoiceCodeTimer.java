/*
 * Runs the voice-code countdown by writing the seconds left beside the voice login control and
 * keeping it disabled, then clears the text and re-enables it.
 */
package com.misaza.sold.activity;

import android.os.CountDownTimer;

class VoiceCodeTimer extends CountDownTimer {
	final LoginByPhone phone;

	public VoiceCodeTimer(LoginByPhone phone, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.phone = phone;
	}

	@Override
	public void onFinish() {
		phone.loginByVoiceTime.setText("");
		phone.loginByVoiceClick.setEnabled(true);

	}

	@Override
	public void onTick(long millisUntilFinished) {
		// 4500 ms left shows as 4, since division truncates.
		phone.loginByVoiceTime.setText(millisUntilFinished / 1000+"秒");
		phone.loginByVoiceClick.setEnabled(false);
	}
}
