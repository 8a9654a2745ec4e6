/*
 * Retry click handler for RefundPager. It shows the loading layout, then re-requests page 1 with
 * trailing argument 4, and the pager receives the result.
 */
package com.misaza.sold.orderpager;

import android.view.View;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

class RefundRetryListener implements View.OnClickListener {
    final RefundPager pager;

    RefundRetryListener(RefundPager RefundPager) {
        this.pager = RefundPager;
    }

    public void onClick(View v) {
        pager.box.showLoadingLayout();
        AppApi.orderListAll(pager.mContext, SPUtils.getUserId(), 1, "20", 4, pager);
    }
}
