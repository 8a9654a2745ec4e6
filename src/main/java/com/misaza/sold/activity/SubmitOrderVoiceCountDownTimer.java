package com.misaza.sold.activity;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Countdown for the voice-code option. Each tick shows the whole seconds left and keeps
 * login_ll_voice_ unclickable; at the end it clears the time text, makes the option clickable
 * again and hides telphoneHint.
 */
class SubmitOrderVoiceCountDownTimer extends CountDownTimer {
    final SubmitOrder order;

    public SubmitOrderVoiceCountDownTimer(SubmitOrder order, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.order = order;
    }

    @Override
    public void onFinish() {
        order.loginByVoiceTime.setText("");
        order.login_ll_voice_.setClickable(true);
        order.telphoneHint.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        order.loginByVoiceTime.setText(millisUntilFinished / 1000 + "S" + "后重新获取");
        order.login_ll_voice_.setClickable(false);
    }
}
