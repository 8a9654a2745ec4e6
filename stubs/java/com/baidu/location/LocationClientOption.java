/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry): location request options.
 * The stand-in has no real positioning, so they change nothing.
 */
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    /** "bd09ll", "bd09" or "gcj02" */
    public void setCoorType(String coorType) {
    }

    /** milliseconds between fixes; below 1000 = one fix per start / requestLocation */
    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }
}
