/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): the description of a marker.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    /**
     * Every setter here keeps nothing, unlike Baidu's, which stores it.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        return this;
    }

    public MarkerOptions period(int period) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    @Override
    Overlay create() {
        return new Marker();
    }
}
