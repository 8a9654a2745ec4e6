/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): one location result.
 * A fresh BDLocation is "no fix": locType 62 (TypeCriteriaException), latitude/longitude 4.9E-324 as the SDK reports
 * when it has no value, no city, no address. Tests fill one with the setters and hand it to
 * LocationClient.setTestLocation.
 */
package com.baidu.location;

public class BDLocation {

    /** GPS fix */
    public static final int TypeGpsLocation = 61;
    /** no fix: nothing to locate by */
    public static final int TypeCriteriaException = 62;
    /** network (wifi / cell) fix */
    public static final int TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private int locType = TypeCriteriaException;
    private String city;
    private String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** accuracy radius in metres */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    /** city name, e.g. "上海市" */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** full address text */
    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
