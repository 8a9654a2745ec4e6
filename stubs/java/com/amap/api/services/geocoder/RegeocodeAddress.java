/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress (not served by any registry),
 * with the obfuscated member names utils/Tools.formatLocation calls (that method has no caller): d() district,
 * f() township, h() street number with a() street and b() number.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private String district;
    private String township;
    private StreetNumber streetNumber;

    /** district */
    public String d() {
        return district;
    }

    /** township */
    public String f() {
        return township;
    }

    /** street number */
    public StreetNumber h() {
        return streetNumber;
    }
}
