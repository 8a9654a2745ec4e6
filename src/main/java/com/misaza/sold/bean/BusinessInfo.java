/*
 * Carries one merchant's details: address, phone, picture, opening times as text, coordinates,
 * distance, status codes and a comma-joined list of type ids, plus a boolSelect flag. Values
 * arrive through the full constructor or the setters and leave through the getters unchanged. No
 * method validates a range or parses a string, and toString prints every field.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * @Title: BusinessInfo (商家信息)
 */
public class BusinessInfo implements Serializable {

    /**
     * businessStatus : 0
     * decut : true
     * distance : 111111.0
     * latitude : 35.8982
     * longitude : 31.981
     * endTimeStr : 23:11
     * id : 7
     * isDeduct : 1
     * startTimeStr : 8:0
     * status : 1
     * typeIds : 27,30,21,26
     */
    private Boolean boolSelect = false;
    private String activityDesc;
    private String address;
    private int businessStatus;
    private String customer;
    /**
     * decut and isDeduct are separate fields, a boolean and an int; nothing here keeps them
     * consistent, so each must be set on its own.
     */
    private boolean decut;
    /**
     * distance is a float while the coordinates are doubles, so it keeps about seven significant
     * digits; the sample 111111.0 fits exactly.
     */
    private float distance;
    /**
     * Latitude and longitude sit next to each other in the constructor as two doubles, so swapping
     * them compiles without error; check the order at each call.
     */
    private double latitude;
    private double longitude;
    /**
     * Times are plain text; the sample 8:0 in the class comment shows minutes without zero
     * padding, so parsing must not expect a fixed HH:mm width.
     */
    private String endTimeStr;
    private int id;
    private int isDeduct;
    private String phone;
    private String pic;
    private String startTimeStr;
    private int status;
    /**
     * One string of ids joined by commas, such as 27,30,21,26, which splits into four ids; no
     * method here splits it.
     */
    private String typeIds;

    public BusinessInfo() {
    }

    /**
     * Assigns all seventeen fields in declared order; passing null for boolSelect replaces its
     * false default.
     */
    public BusinessInfo(Boolean boolSelect, String activityDesc, String address, int businessStatus, String customer, boolean decut, float distance, double latitude, double longitude, String endTimeStr, int id, int isDeduct, String phone, String pic, String startTimeStr, int status, String typeIds) {
        this.boolSelect = boolSelect;
        this.activityDesc = activityDesc;
        this.address = address;
        this.businessStatus = businessStatus;
        this.customer = customer;
        this.decut = decut;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.endTimeStr = endTimeStr;
        this.id = id;
        this.isDeduct = isDeduct;
        this.phone = phone;
        this.pic = pic;
        this.startTimeStr = startTimeStr;
        this.status = status;
        this.typeIds = typeIds;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the boxed Boolean, so it is null if a caller stored null, and using that result in
     * if (getBoolSelect()) throws NullPointerException on unboxing.
     */
    public Boolean getBoolSelect() {
        return boolSelect;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getCustomer() {
        return customer;
    }

    public float getDistance() {
        return distance;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public int getId() {
        return id;
    }

    public int getIsDeduct() {
        return isDeduct;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public boolean isDecut() {
        return decut;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBoolSelect(Boolean boolSelect) {
        this.boolSelect = boolSelect;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDecut(boolean decut) {
        this.decut = decut;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeduct(int isDeduct) {
        this.isDeduct = isDeduct;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as 'null'; numbers and
        // booleans are printed bare.
        return "BusinessInfo{" +
                "boolSelect=" + boolSelect +
                ", activityDesc='" + activityDesc + '\'' +
                ", address='" + address + '\'' +
                ", businessStatus=" + businessStatus +
                ", customer='" + customer + '\'' +
                ", decut=" + decut +
                ", distance=" + distance +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", endTimeStr='" + endTimeStr + '\'' +
                ", id=" + id +
                ", isDeduct=" + isDeduct +
                ", phone='" + phone + '\'' +
                ", pic='" + pic + '\'' +
                ", startTimeStr='" + startTimeStr + '\'' +
                ", status=" + status +
                ", typeIds='" + typeIds + '\'' +
                '}';
    }
}
