/*
 * Converts one Baidu BD-09 point into a GCJ-02 point using a fixed offset followed by a polar
 * correction.
 */
package com.misaza.sold.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 坐标转换：百度坐标(BD-09)与国测局坐标(GCJ-02，高德地图使用)之间的转换
 */
public class CoordinateTransformationUtils {

    /**
     * π·3000/180, the scale applied inside the sine and cosine correction terms.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度坐标转高德坐标
     *
     * @param bd 百度坐标
     * @return 高德坐标
     */
    public static LatLng transformFromBDToGCJ(LatLng bd) {
        // The fixed BD-09 offsets are removed first; the radius and angle then get small
        // corrections, and the result is rebuilt as latitude z·sin θ and longitude z·cos θ.
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
