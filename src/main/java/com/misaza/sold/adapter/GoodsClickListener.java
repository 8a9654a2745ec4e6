/*
 * Handles a tap on a maintenance goods item by opening the store list for the adapter's current
 * car and this item's goods type and type id.
 */
package com.misaza.sold.adapter;

import android.view.View;

import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.utils.SkipMaintainHomeTool;

/**
 * 保养商品：进入该车型该项目的门店列表
 */
class GoodsClickListener implements View.OnClickListener {
    final MainTainAdapter adapter;
    final RecommendMainTain.GoodsMainTainInfo info;

    GoodsClickListener(MainTainAdapter adapter, RecommendMainTain.GoodsMainTainInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        MainTainCarResult.CarInfo carInfo = adapter.carInfo;
        // If the adapter has no car selected, the tap does nothing.
        if (carInfo == null) {
            return;
        }
        // The numeric ids are turned into strings by concatenating them with "", for example 12
        // becomes "12".
        new SkipMaintainHomeTool(adapter.context4).goMaocai("" + carInfo.getBrandId(), "" + carInfo.getStyleId(),
                carInfo.getCarLevel(), "" + info.goodsType, "" + info.typeId, carInfo.getStyleName(), carInfo.getBrandName());
    }
}
