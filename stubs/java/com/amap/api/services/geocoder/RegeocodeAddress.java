/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress (not served by any registry):
 * the getters utils/Tools.formatLocation calls (that method has no caller).
 */
package com.amap.api.services.geocoder;

/**
 * Getters always give null here.
 */
public class RegeocodeAddress {

    private String district;
    private String township;
    private StreetNumber streetNumber;

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
