/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): location request options. The stand-in has no real positioning, so they are only kept.
 */
package com.baidu.location;

public class LocationClientOption {

    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** "bd09ll", "bd09" or "gcj02" */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** milliseconds between fixes; below 1000 = one fix per start / requestLocation */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
