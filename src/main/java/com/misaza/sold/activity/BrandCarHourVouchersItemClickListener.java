/*
 * Opens HourVouchers for a tapped brand row, after logging the Umeng event coupon_models_1.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.misaza.sold.bean.SortModel;
import com.umeng.analytics.MobclickAgent;

class BrandCarHourVouchersItemClickListener implements AdapterView.OnItemClickListener {
    final BrandCarHourVouchers vouchers;

    BrandCarHourVouchersItemClickListener(BrandCarHourVouchers vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MobclickAgent.onEvent(vouchers,"coupon_models_1");
        // Position i indexes sortsourceDateList directly, with no header offset applied.
        SortModel carModel = vouchers.sortsourceDateList.get(i);
        Bundle bundle = new Bundle();
        // The bundle carries isLocalBool set to true, plus the brand's name, id and goods type
        // read from the tapped SortModel.
        bundle.putBoolean("isLocalBool", true);
        bundle.putString("brandName", carModel.getCarName());
        bundle.putString("brandId", carModel.getTbrandId());
        bundle.putString("goodsType", carModel.getTgoodsType());
        vouchers.openActivity(HourVouchers.class, bundle);
    }
}
