/*
 * Retry click handler that switches the activity's box to loading and re-sends AppApi.hoursVoucher
 * with the activity's stored fields, the activity receiving the result; goodsId is not checked
 * here.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;

class RetryListener implements View.OnClickListener {
	final HourVouchersDetail activity;

	RetryListener(HourVouchersDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新请求商品详情
		activity.box.showLoadingLayout();
		AppApi.hoursVoucher(activity.mContext, activity.goodsId, activity.customerId, activity.secondKill,
				activity.price, activity.cityId + "", activity);
	}
}
