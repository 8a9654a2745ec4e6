/*
 * Holds a style id, car level and brand id in package-private fields with no accessors, so only
 * code in this package or reflection-based mapping can read them.
 */
package com.misaza.sold.bean;

public class CarInfo {

    /**
     * styleId : 13
     * brandId : 9
     * carLevel : 4006
     */


    String styleId;


    String carLevel;


    int brandId;

    public CarInfo() {
    }

    public CarInfo(String styleId, String carLevel, int brandId) {
        this.styleId = styleId;
        this.carLevel = carLevel;
        this.brandId = brandId;
    }
}
