/*
 * Click handler that shows the loading state and requests the four-store goods for the selected
 * car style, the city and the current page; the activity is passed as the result callback.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;

class SelectMaintainProgectSearchClickListener implements View.OnClickListener {
    final SelectMaintainProgect progect;

    SelectMaintainProgectSearchClickListener(SelectMaintainProgect progect) {
        this.progect = progect;
    }

    @Override
    public void onClick(View v) {
        progect.box.showLoading();
        // styleId, goodsType and typeId are kept as strings and parsed to int here, so each must
        // hold a decimal integer or parseInt throws NumberFormatException; goodsFlag is sent as a
        // string.
        AppApi.getFoursGoods(
                progect.mContext,
                progect.styleCar.getBrandId(),
                Integer.parseInt(progect.styleCar.getStyleId()),
                progect.styleCar.getSelectLevel(),
                Integer.parseInt(progect.styleCar.getGoodsType()),
                Integer.parseInt(progect.styleCar.getTypeId()),
                progect.styleCar.getSecondKill(),
                progect.cityId, progect.pageSize, progect.pageNum,
                progect.styleCar.goodsFlag + "", progect);
    }
}
