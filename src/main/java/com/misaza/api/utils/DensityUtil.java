/*
 * Converts dp and sp values to whole pixels using the display metrics of the given context.
 */
package com.misaza.api.utils;

import android.content.Context;

/**
 * dp / sp 与像素换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 3dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so sp results follow it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
