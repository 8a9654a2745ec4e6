/*
 * Click handler that shows the AllOrderPager loading layout, then requests page 1 again with the
 * pager as listener, so its callbacks handle the result.
 */
package com.misaza.sold.orderpager;

import android.view.View;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

class AllOrderRetryListener implements View.OnClickListener {
    final AllOrderPager pager;

    AllOrderRetryListener(AllOrderPager allOrderPager) {
        this.pager = allOrderPager;
    }

    public void onClick(View v) {
        pager.box.showLoadingLayout();
        AppApi.orderListAll(pager.mContext, SPUtils.getUserId(), 1, "20", 1, pager);
    }
}
