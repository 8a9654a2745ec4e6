/*
 * Retry click handler for NoConsumptionPager. It shows the loading layout and re-requests page 1
 * with the same argument 3, so the pager's onSuccess or onError handles the reply.
 */
package com.misaza.sold.orderpager;

import android.view.View;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

class NoConsumptionRetryListener implements View.OnClickListener {
    final NoConsumptionPager pager;

    NoConsumptionRetryListener(NoConsumptionPager noConsumptionPager) {
        this.pager = noConsumptionPager;
    }

    public void onClick(View v) {
        pager.box.showLoadingLayout();
        AppApi.orderListAll(pager.mContext, SPUtils.getUserId(), 1, "20", 3, pager);
    }
}
