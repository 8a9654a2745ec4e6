/*
 * Click handler that shows the pager's loading view first and then requests the order list again
 * for the stored user id, passing the pager along.
 */
package com.misaza.sold.orderpager;

import android.view.View;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

class RefundPagerRetryClickListener implements View.OnClickListener {
   final RefundPager pager;

   RefundPagerRetryClickListener(RefundPager pager) {
      this.pager = pager;
   }

   public void onClick(View view) {
      this.pager.box.showLoading();
      AppApi.orderListAll(this.pager.mContext, SPUtils.getUserId(), 1, "20", 4, this.pager);
   }
}
