/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.StreetNumber (not served by any registry), with
 * the obfuscated member names utils/Tools.formatLocation calls: a() street, b() number.
 */
package com.amap.api.services.geocoder;

public class StreetNumber {

    private final String street;
    private final String number;

    public StreetNumber(String street, String number) {
        this.street = street;
        this.number = number;
    }

    /** street */
    public String a() {
        return street;
    }

    /** number */
    public String b() {
        return number;
    }
}
