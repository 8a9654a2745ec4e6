/*
 * Handles a click on OrderDetailPadActivity. Only while boxLoading is set does it show the loading
 * box and request the order detail, with the activity as the callback.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;

class OrderDetailConfirmClickListener implements android.view.View.OnClickListener {

	OrderDetailConfirmClickListener(OrderDetailPadActivity activity) {
		this.activity = activity;
	}

	final OrderDetailPadActivity activity;

	public void onClick(View v) {
		if (activity.boxLoading) {
			activity.box.showLoading();
			AppApi.orderDetail(activity, activity.orderId, activity);
		}
	}
}
