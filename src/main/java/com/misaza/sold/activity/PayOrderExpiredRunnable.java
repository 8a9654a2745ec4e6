/*
 * Shows on screen that the payment order has expired. It hides the countdown, shows the expired
 * notice, and greys out and disables the submit button. PayOrderCountdownThread posts it to the UI
 * thread.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.R;

class PayOrderExpiredRunnable implements Runnable {
	PayOrderExpiredRunnable(PayOrderCountdownThread countdown) {
		this.countdown = countdown;
	}
	
	final PayOrderCountdownThread countdown;

	@Override
	public void run() {
		countdown.activity.hot_end_time_show.setVisibility(View.GONE);
		countdown.activity.hot_end_tip_show.setText("该订单已过期");
		countdown.activity.btnSubmit.setEnabled(false);
		countdown.activity.btnSubmit.setBackgroundResource(R.drawable.common_button_bg_gray);
	}
}
