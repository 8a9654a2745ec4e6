/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): a marker image.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
