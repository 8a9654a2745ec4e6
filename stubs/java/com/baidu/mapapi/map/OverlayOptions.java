/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): the description of something to put on the map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** Makes the overlay this describes. */
    abstract Overlay create();
}
