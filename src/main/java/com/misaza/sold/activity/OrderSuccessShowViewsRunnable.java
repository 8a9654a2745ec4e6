/*
 * A Runnable whose only work is to call showViews on the given OrderSucessActivity.
 */
package com.misaza.sold.activity;

class OrderSuccessShowViewsRunnable implements Runnable {
	OrderSuccessShowViewsRunnable(OrderSucessActivity activity) {
		this.activity = activity;
	}

	final OrderSucessActivity activity;

	@Override
	public void run() {
		activity.showViews();
	}
}
