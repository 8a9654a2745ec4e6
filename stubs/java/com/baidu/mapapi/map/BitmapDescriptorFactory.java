/*
 * Stand-in for the Baidu map SDK v3 (com.baidu.mapapi, not served by any registry in this API): makes marker images from a drawable resource or an asset.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    /**
     * Ignores its argument; the SDK loads that image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromAssetWithDpi(String assetName) {
        return new BitmapDescriptor();
    }
}
