/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): how the "my location" point is shown.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        FOLLOWING
    }

    /**
     * Keeps no argument, unlike Baidu's.
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
