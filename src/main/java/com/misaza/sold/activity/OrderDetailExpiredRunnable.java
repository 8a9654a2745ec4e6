/*
 * Greys out and disables the refund button of the activity held by an OrderDetailCountdownThread.
 * It reaches that activity through the countdown's field.
 */
package com.misaza.sold.activity;

import com.misaza.sold.R;

class OrderDetailExpiredRunnable implements Runnable {

	OrderDetailExpiredRunnable(OrderDetailCountdownThread countdown) {
		this.countdown = countdown;
	}

	final OrderDetailCountdownThread countdown;

	@Override
	public void run() {
		countdown.activity.btn_refund.setBackgroundResource(R.drawable.common_button_bg_gray);
		countdown.activity.btn_refund.setEnabled(false);
	}
}
