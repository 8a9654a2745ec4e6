/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): a marker on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    final LatLng position;
    final MarkerOptions options;
    float anchorX = 0.5f;
    float anchorY = 1.0f;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.options = options;
        this.position = options.position;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }
}
