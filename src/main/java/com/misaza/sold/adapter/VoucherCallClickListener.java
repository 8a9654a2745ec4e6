/*
 * Logs the coupon_goods_call analytics event, then shows a call dialog for the held business's
 * telephone number.
 */
package com.misaza.sold.adapter;

import android.view.View;

import com.misaza.sold.R;
import com.misaza.sold.bean.VoucherBusiness;
import com.misaza.sold.dialog.CallServiceDialog;
import com.umeng.analytics.MobclickAgent;

class VoucherCallClickListener implements View.OnClickListener {
    final VoucherBusiness business;
    final HourVouchersAdapter adapter;

    VoucherCallClickListener(HourVouchersAdapter adapter, VoucherBusiness business) {
        this.adapter = adapter;
        this.business = business;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "coupon_goods_call");
        // The number is read from the business object captured at construction, not looked up by
        // position, so later changes to the adapter's list do not change which number this
        // listener shows.
        CallServiceDialog callServiceDialog = new CallServiceDialog(adapter.context,
                R.style.CallServiceDialog,
                business.getTelephone());
        callServiceDialog.show();
    }
}
