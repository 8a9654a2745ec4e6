/*
 * Retry click for the voucher list's loading box: it shows the loading layout, then requests page
 * 1 again for the activity's brand, goods type and saved city.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

class HourVouchersBoxRetryListener implements View.OnClickListener {
	final HourVouchers activity;

	HourVouchersBoxRetryListener(HourVouchers activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新请求4s店列表
		activity.box.showLoadingLayout();
		// pageNum is reset so that a retry after a failed later page still starts again from the
		// first page.
		activity.pageNum = 1;
		AppApi.voucherList(activity.mContext, activity.brandName,
				Integer.valueOf(activity.brandId), Integer.valueOf(activity.goodsType),
				Integer.valueOf(SPUtils.getCityId()), 10, activity.pageNum, activity);
	}
}
