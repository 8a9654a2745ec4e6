/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.StreetNumber (not served by any registry), with
 * the obfuscated member names utils/Tools.formatLocation calls: a() street, b() number.
 */
package com.amap.api.services.geocoder;

public class StreetNumber {

    private String street;
    private String number;

    /** street */
    public String a() {
        return street;
    }

    /** number */
    public String b() {
        return number;
    }
}
