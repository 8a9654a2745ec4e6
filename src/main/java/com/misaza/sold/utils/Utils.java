/*
 * Static helpers for money text, H5 link parameters, screen metrics and car-level text.
 * AddUrlExtra reads the location type and coordinates that BLocationStation stores in App, plus
 * the city and user values saved through SPUtils.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.misaza.api.utils.DensityUtil;
import com.misaza.sold.app.App;

import java.math.BigDecimal;

/**
 * 金额格式化、H5 链接参数、屏幕尺寸等常用方法
 */
public class Utils {

    private Utils() {
    }

    /**
     * 金额显示：最多两位小数，去掉末尾的 0（20.50 → 20.5，20.00 → 20）
     */
    public static String formatFloat(float value) {
        // Float.toString keeps the short decimal form, so 1.005f rounds half-up to 1.01, instead
        // of the binary expansion 1.00499… that would round down to 1.00.
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
        decimal = decimal.stripTrailingZeros();
        // Zero is returned as "0" directly instead of depending on how stripTrailingZeros handles
        // a zero value.
        if (decimal.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form: 100 strips to 1E+2 but is printed as "100".
        return decimal.toPlainString();
    }

    /**
     * 保留两位小数（20 → 20.00）
     */
    public static String DecimalTwoFloat(float value) {
        // Takes the same Float.toString route as formatFloat but keeps trailing zeros, so 1.005f
        // gives "1.01" and 20 gives "20.00".
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 保留一位小数（1.26 → 1.3）
     */
    public static String DecimalOneFloat(float value) {
        return new BigDecimal(Float.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 给 H5 链接加上应用的参数：平台、版本、城市、定位，以及（withUser 时）用户 id 和身份标识
     */
    public static String AddUrlExtra(Context context, String url, boolean withUser) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String fragment = "";
        int sharp = url.indexOf('#');
        // Any #fragment is cut off first so the parameters land in the query: "p?a=1#top" becomes
        // "p?a=1&platform=android…#top".
        if (sharp >= 0) {
            fragment = url.substring(sharp);
            url = url.substring(0, sharp);
        }
        StringBuilder sb = new StringBuilder(url);
        // Adds ? when there is no query, & when the query already has content, and nothing when
        // the URL already ends in ? or &.
        if (url.indexOf('?') < 0) {
            sb.append('?');
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            sb.append('&');
        }
        sb.append("platform=android");
        sb.append("&version=").append(Uri.encode(getVersionName(context)));
        sb.append("&cityId=").append(Uri.encode(SPUtils.getString("myCityId", "")));
        // Coordinates are appended only for the GPS (61) or network (161) types recorded by
        // BLocationStation; they are raw doubles and are not encoded.
        if (App.startupCountC == 61 || App.startupCountC == 161) {
            sb.append("&lng=").append(App.longitude);
            sb.append("&lat=").append(App.latitude);
        }
        // The user id and identify are each added only when a non-empty value is stored.
        if (withUser) {
            String userId = SPUtils.getString("user_id", null);
            String identify = SPUtils.getString("user_identy", null);
            if (!TextUtils.isEmpty(userId)) {
                sb.append("&userId=").append(Uri.encode(userId));
            }
            if (!TextUtils.isEmpty(identify)) {
                sb.append("&identify=").append(Uri.encode(identify));
            }
        }
        return sb.append(fragment).toString();
    }

    /**
     * 外部（scheme）打开的 H5 链接，同样加上应用的参数
     */
    public static String webUrlExtra(Context context, String url, boolean withUser) {
        return AddUrlExtra(context, url, withUser);
    }

    /**
     * Returns an empty string when the package cannot be found or has no version name, so the
     * version parameter is never null.
     */
    private static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform status_bar_height dimension, and falls back to 25dp converted to
        // pixels when no such resource id exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return dp2px(context, 25);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dp2px(Context context, int dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /**
     * 车型等级去掉括号里的描述（"1.6L 自动 (2015款)" → "1.6L 自动"）
     */
    public static String cutDesAttribute(String carLevel) {
        if (carLevel == null) {
            return "";
        }
        String level = carLevel.trim();
        int cut = level.length();
        // The cut point is the earlier of a half-width ( or a full-width （, so "1.6L（自动）" gives
        // "1.6L".
        int half = level.indexOf('(');
        int full = level.indexOf('（');
        if (half >= 0) {
            cut = Math.min(cut, half);
        }
        if (full >= 0) {
            cut = Math.min(cut, full);
        }
        // A level that starts with a bracket would be cut to nothing, so the whole trimmed text is
        // returned instead.
        if (cut == 0) {
            return level;
        }
        return level.substring(0, cut).trim();
    }
}
