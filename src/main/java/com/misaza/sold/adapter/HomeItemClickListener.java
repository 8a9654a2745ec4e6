/*
 * Handles a tap on a dedicated-maintenance goods item by opening the store list for the adapter's
 * current car and this item's goods type and type id.
 */
package com.misaza.sold.adapter;

import android.view.View;

import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.utils.SkipMaintainHomeTool;

/**
 * 专属保养的商品：进入该车型该项目的门店列表
 */
class HomeItemClickListener implements View.OnClickListener {
    final MainTainHomeAdapter adapter;
    final RecommendMainTain.GoodsMainTainInfo info;

    /**
     * The position argument is accepted but not stored. Only the adapter and the item are kept.
     */
    HomeItemClickListener(MainTainHomeAdapter adapter, int position, RecommendMainTain.GoodsMainTainInfo info) {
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
        new SkipMaintainHomeTool(adapter.context5).goMaocai("" + carInfo.getBrandId(), "" + carInfo.getStyleId(),
                carInfo.getCarLevel(), "" + info.goodsType, "" + info.typeId, carInfo.getStyleName(), carInfo.getBrandName());
    }
}
