/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): a marker on the map.
 */
package com.baidu.mapapi.map;

public class Marker extends Overlay {

    /**
     * Ignores the anchor, unlike Baidu's Marker, which moves it.
     */
    public void setAnchor(float anchorX, float anchorY) {
    }
}
