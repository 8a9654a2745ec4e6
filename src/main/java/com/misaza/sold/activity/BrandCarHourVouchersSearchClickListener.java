/*
 * Click handler that shows the loading state on the activity's box and requests voucher types for
 * the current goods type, type id and city; the activity receives the result.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;

class BrandCarHourVouchersSearchClickListener implements View.OnClickListener {
    final BrandCarHourVouchers vouchers;

    BrandCarHourVouchersSearchClickListener(BrandCarHourVouchers vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void onClick(View v) {
        vouchers.box.showLoading();
        AppApi appApi = new AppApi();
        appApi.getVoucherType(vouchers.mContext,
                vouchers.goodsType, vouchers.typeId,
                vouchers.cityId,
                vouchers);
    }
}
