package com.misaza.sold.activity;

import android.os.CountDownTimer;

/**
 * Countdown for the get-code button. While it runs, it shows the remaining seconds and blocks
 * clicks; when it finishes, it restores the text and makes the button clickable again.
 */
class SubmitOrderCodeCountDownTimer extends CountDownTimer {
    final SubmitOrder order;

    public SubmitOrderCodeCountDownTimer(SubmitOrder order, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.order = order;
    }

    @Override
    public void onFinish() {
        order.get_code_.setText("重新获取");
        order.get_code_.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates the seconds; for example, 59999 ms remaining shows 59S后重新获取.
        order.get_code_.setText(millisUntilFinished / 1000 + "S" + "后重新获取");
        order.get_code_.setClickable(false);
    }
}
