/*
 * Holds a vehicle type id, a goods type, a coupon flag and brands grouped in a map from a string
 * key to BrandCarBean lists. getBrandsLists flattens that map into one list for callers that do
 * not need the grouping.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: CarTypeList
 */
public class CarTypeList implements Serializable {
    private int typeId; // 车型
    private int goodsType; // 商品类型
    private boolean couponFlag; // 是否有分期优惠
    private HashMap<String, List<BrandCarBean>> brands; // 品牌列表

    public CarTypeList() {
        super();
    }

    public CarTypeList(int typeId, int goodsType, boolean couponFlag, HashMap<String, List<BrandCarBean>> brands) {
        super();
        this.typeId = typeId;
        this.goodsType = goodsType;
        this.couponFlag = couponFlag;
        this.brands = brands;
    }

    public HashMap<String, List<BrandCarBean>> getBrands() {
        return brands;
    }

    /**
     * Builds a new list on each call by appending every group's entries. A null map gives an empty
     * list, and a null group would make addAll throw. Example: {A=[x,y], B=[z]} yields three
     * items, with groups in HashMap order, which is unspecified, so A's items need not come first.
     */
    public List<BrandCarBean> getBrandsLists() {
        List<BrandCarBean> datas = new ArrayList<BrandCarBean>();
        if(brands != null){
            for (Map.Entry<String, List<BrandCarBean>> entry : brands.entrySet()) {
                datas.addAll(entry.getValue());
            }
        }
        return datas;
    }

    public boolean getCouponFlag() {
        return couponFlag;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setBrands(HashMap<String, List<BrandCarBean>> brands) {
        this.brands = brands;
    }

    public void setCouponFlag(boolean couponFlag) {
        this.couponFlag = couponFlag;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "CarTypeList [typeId=" + typeId + ", goodsType=" + goodsType + ", couponFlag=" + couponFlag + ", brands=" + brands + "]";
    }
}
