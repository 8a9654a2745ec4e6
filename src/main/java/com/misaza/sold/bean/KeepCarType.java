/*
 * Holds a car's brand, style, model level, mileage and record id, plus a keepTime value set only
 * through its setter, and defines equality by brand id, style id and model level alone. Two
 * instances that differ only in name, mileage, id or keepTime therefore count as equal and
 * collapse into one entry in hash-based sets and maps.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class KeepCarType implements Serializable {

    /**
     * 车品牌id
     */
    private int brandId;
    /**
     * 车品牌名称
     */
    private String brandName;

    /**
     * 车的行驶里程数
     */
    private int millage;
    /**
     * 车型等级
     */
    private String modelLevel;
    /**
     * 车型id
     */
    private int styleId;
    /**
     * 车型名称
     */
    private String styleName;
    /**
     * 用户车辆的id
     */
    private int id;

    /**
     * Neither constructor sets it, so it stays 0 until setKeepTime is called.
     */
    private long keepTime;
    public KeepCarType() {
    }

    public KeepCarType(int brandId, String brandName, int millage, String modelLevel, int styleId, String styleName, int id) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.millage = millage;
        this.modelLevel = modelLevel;
        this.styleId = styleId;
        this.styleName = styleName;
        this.id = id;

    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getId() {
        return id;
    }

    public long getKeepTime() {
        return keepTime;
    }

    public int getMillage() {
        return millage;
    }

    public String getModelLevel() {
        return modelLevel;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeepTime(long keepTime) {
        this.keepTime = keepTime;
    }

    public void setMillage(int millage) {
        this.millage = millage;
    }

    public void setModelLevel(String modelLevel) {
        this.modelLevel = modelLevel;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal objects get equal hashes; for
        // example, brandId 3 and styleId 5 give (3*31+5)*31 = 3038, plus the hash of the
        // modelLevel string. modelLevel must be non-null, since its hashCode is called directly.
        int result = getBrandId();
        result = 31 * result + getStyleId();
        result = 31 * result + getModelLevel().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeepCarType) {

            KeepCarType p = (KeepCarType) obj;
            // modelLevel must be non-null on this side too, because equals is called on it; names,
            // mileage, id and keepTime are ignored.
            if (this.getBrandId() == p.getBrandId() && this.getStyleId() == p.getStyleId()
                    && this.getModelLevel().equals(p.getModelLevel())) {
                return true;
            }
        }
        return false;
    }

}
