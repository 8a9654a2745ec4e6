/*
 * Handles the order button on MainTainInfoActivity. It shows the loading box and requests store
 * info through AppApi.fourSStoreInfo, with the activity as the callback.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;

class MainTainInfoOrderClickListener implements android.view.View.OnClickListener {
	final MainTainInfoActivity activity;

	MainTainInfoOrderClickListener(MainTainInfoActivity activity2) {
		activity = activity2;
	}

	public void onClick(View v) {
		activity.box.showLoading();
		// When isFromHtml is set, the ids and price come as strings from bean and are parsed.
		// Otherwise they come from storeInfo. The price is truncated to int, so 199.9 is sent as
		// 199.
		if (activity.isFromHtml) {
			AppApi.fourSStoreInfo(activity.mContext, Integer.parseInt(activity.bean.getGoodsId()), Integer.parseInt(activity.bean.getCustomerId()),
					"" + activity.bean.getSecondKill(), (int) Float.parseFloat(activity.bean.getPrice()), activity.cityId, activity);
		} else {
			AppApi.fourSStoreInfo(activity.mContext, activity.storeInfo.getGoodsId(), Integer.parseInt(activity.storeInfo.getBusinessId()), activity.storeInfo.getSecondKill() + "",
					(int) activity.storeInfo.getPublishPrice(), activity.cityId, activity);
		}
	}
}
