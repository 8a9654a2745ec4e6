/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): the map controller. A map is a renderer and this one draws nothing, so the
 * settings have no effect; addOverlay hands back the overlay the options describe.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    /** (the SDK's own spelling) */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.create();
    }
}
