/*
 * Describes one car record with fifteen private string fields behind pass-through getters and
 * setters, plus one public float field with no accessors. Prices, mileage, dates, ids and flags
 * are all held as text, so any caller that compares or sums them must parse them first, and a
 * field never set stays null.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class HomeCarDataBean implements Serializable{
    private String brandId;
    private String brandName;
    private String carLevel;
    private String createDate;
    private String defaultStatus;
    /**
     * Held as a string, unlike explosiveGoodsFloorPrice, so the two floor prices need different
     * handling when compared.
     */
    private String floorPrice;
    private String id;
    /**
     * Both isDefault and defaultStatus are plain strings; nothing here links them or checks one
     * against the other.
     */
    private String isDefault;
    private String marketPrice;
    private String mileage;
    private String onLineFlag;
    private String picUrl;
    private String remark;
    private String styleId;
    private String styleName;
    /**
     * Public and without getter or setter, so it is read and written directly; it starts at 0 when
     * never assigned, and as a float it keeps decimal prices only to float precision.
     */
    public float explosiveGoodsFloorPrice;


    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    /**
     * Returns the text as stored; no formatting or number conversion happens here.
     */
    public String getFloorPrice() {
        return floorPrice;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOnLineFlag() {
        return onLineFlag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOnLineFlag(String onLineFlag) {
        this.onLineFlag = onLineFlag;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
