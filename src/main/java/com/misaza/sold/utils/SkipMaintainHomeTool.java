/*
 * Builds a car-style record from plain strings and opens GoodsAndShopActivity with it. The cityId
 * field is parsed from the stored city id when the object is created, so a city id must already be
 * saved.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.content.Intent;

import com.misaza.sold.bean.MainTainProject;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.fragmentactivity.GoodsAndShopActivity;

/**
 * package: com.misaza.sold.utils
 * description:帮助我们接入门店
 */
public class SkipMaintainHomeTool {

    private Context context;
    private SecondBrandCarBean.StyleCar styleCar;
    /**
     * Integer.parseInt throws NumberFormatException when the stored city id is null or not a
     * number, so construction fails in that case.
     */
    private int cityId = Integer.parseInt(SPUtils.getCityId());
    private MainTainProject project;

    public SkipMaintainHomeTool(Context context) {
        this.context = context;
    }

    /**
     * 进入门店
     * @param brandId brandId
     * @param styleId styleId
     * @param selectLevel selectLevel
     * @param goodsType goodsType
     * @param typeId typeId
     * @param styleName styleName
     * @param brandName brandName
     */
    public void goMaocai(String brandId, String styleId, String selectLevel, String goodsType, String typeId, String styleName, String brandName) {

        // StyleCar is an inner class, so it needs an enclosing SecondBrandCarBean instance;
        // secondKill is fixed at 0 on this path.
        styleCar = new SecondBrandCarBean().new StyleCar();
        styleCar.setBrandId(brandId);
        styleCar.setStyleId(styleId);
        styleCar.setSelectLevel(selectLevel);
        styleCar.setGoodsType(goodsType);
        styleCar.setTypeId(typeId);
        styleCar.setStyleName(styleName);
        styleCar.setBrandName(brandName);
        styleCar.setSecondKill(0);

        Intent intent = new Intent(new Intent(context, GoodsAndShopActivity.class));
        intent.putExtra("carstyle", project);
        intent.putExtra("carstyle2", styleCar);
        context.startActivity(intent);

    }



}
