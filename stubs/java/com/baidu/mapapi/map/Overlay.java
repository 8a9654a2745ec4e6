/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): something shown on the map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    /**
     * Does nothing, unlike Baidu's, which takes it off.
     */
    public void remove() {
    }
}
