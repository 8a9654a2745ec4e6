/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.StreetNumber (not served by any registry): the
 * getters utils/Tools.formatLocation calls.
 */
package com.amap.api.services.geocoder;

/**
 * Both getters always give null here.
 */
public class StreetNumber {

    private String street;
    private String number;

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
