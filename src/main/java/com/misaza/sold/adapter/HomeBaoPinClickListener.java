/*
 * Handles a tap on a hot item by building a car-style bean from the adapter's current car and this
 * item's goods type and type id. It marks the bean as seckill with goodsFlag 1 and opens the
 * goods-and-shop screen with that bean.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.fragmentactivity.GoodsAndShopActivity;

/**
 * 爆品（秒杀商品）：进入该车型该爆品的门店列表（goodsFlag 为 1）
 */
class HomeBaoPinClickListener implements View.OnClickListener {
    final MainTainHomeAdapter adapter;
    final RecommendMainTain.GoodsMainTainInfo info;

    HomeBaoPinClickListener(MainTainHomeAdapter adapter, RecommendMainTain.GoodsMainTainInfo info) {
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
        // StyleCar is an inner class, so a SecondBrandCarBean instance is created only to serve as
        // its enclosing object.
        SecondBrandCarBean.StyleCar styleCar = new SecondBrandCarBean().new StyleCar();
        styleCar.setBrandId("" + carInfo.getBrandId());
        styleCar.setStyleId("" + carInfo.getStyleId());
        styleCar.setSelectLevel(carInfo.getCarLevel());
        styleCar.setGoodsType("" + info.goodsType);
        styleCar.setTypeId("" + info.typeId);
        styleCar.setStyleName(carInfo.getStyleName());
        styleCar.setBrandName(carInfo.getBrandName());
        styleCar.setSecondKill(1); // the hot goods are the car's seckill goods
        styleCar.goodsFlag = 1;

        Intent intent = new Intent(adapter.context5, GoodsAndShopActivity.class);
        // The bean is passed under the key "carstyle2", so the receiving screen has to read the
        // same key.
        intent.putExtra("carstyle2", styleCar);
        adapter.context5.startActivity(intent);
    }
}
