/*
 * Retry click handler for NoPayPager. It shows the loading layout, then re-requests page 1 passing
 * 2 where the other retries pass 1, 3 or 4.
 */
package com.misaza.sold.orderpager;

import android.view.View;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

class NoPayRetryListener implements View.OnClickListener {
    final NoPayPager pager;

    NoPayRetryListener(NoPayPager noPayPager) {
        this.pager = noPayPager;
    }

    public void onClick(View v) {
        pager.box.showLoadingLayout();
        AppApi.orderListAll(pager.mContext, SPUtils.getUserId(), 1, "20", 2, pager);
    }
}
