/*
 * Logs a coupon click. It then opens HourVouchersDetail with a Bundle built from the held voucher
 * and the adapter's business id.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.misaza.sold.activity.HourVouchersDetail;
import com.misaza.sold.bean.VoucherHoursEach;
import com.umeng.analytics.MobclickAgent;

class VoucherItemClickListener implements View.OnClickListener {
    final VoucherHoursEach voucher;
    final HourVouchersItemAdapter adapter;

    VoucherItemClickListener(HourVouchersItemAdapter adapter, VoucherHoursEach voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "coupon_goods_click");
        Intent intent = new Intent(adapter.context,
                HourVouchersDetail.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLocalBool", true);
        // The goods id comes from the voucher, while the business id comes from the adapter, so
        // every item in one adapter sends the same businessID.
        bundle.putInt("goodsId", voucher.getGoodsId());
        bundle.putInt("businessID", adapter.businessId);
        // secondKill is always the string "0". The price is the voucher's publish price turned
        // into text, so 25 becomes "25".
        bundle.putString("secondKill", "0");
        bundle.putString("price", "" + voucher.getPublishPrice());
        // The Bundle is nested as one extra named dataBundle and is not merged with putExtras. The
        // detail activity must therefore read that extra to reach these values.
        intent.putExtra("dataBundle", bundle);
        adapter.context.startActivity(intent);
    }
}
