/*
 * Carries a style id, brand id, car level and mileage, all as strings, plus public
 * currentTimeMillis and userId fields that the constructor leaves at zero.
 */
package com.misaza.sold.bean;

public class CarTypeBean {

    /**
     * styleId : 13
     * brandId : 9
     * carLevel : 4006
     * mileage : 100000
     */
    private String styleId;
    private String brandId;
    private String carLevel;
    /**
     * Mileage is text, so a value such as 100000 must be parsed before any arithmetic.
     */
    private String mileage;
    public CarTypeBean() {
    }
    
    public CarTypeBean(String styleId, String brandId, String carLevel, String mileage) {
        this.styleId = styleId;
        this.brandId = brandId;
        this.carLevel = carLevel;
        this.mileage = mileage;
    }
    
    public String getBrandId() {
        return brandId;
    }
    
    public String getCarLevel() {
        return carLevel;
    }
    
    public String getMileage() {
        return mileage;
    }
    
    public String getStyleId() {
        return styleId;
    }
    
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
    
    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }
    
    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
    
    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
    
    /**
     * Public and not set by either constructor, so it stays 0 until a caller assigns it directly.
     */
    public long currentTimeMillis;

    public int userId;
  
}
