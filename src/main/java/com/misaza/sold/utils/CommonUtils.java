/*
 * Static checks for network connectivity, mobile number format, installed packages and whether a
 * location provider is switched on. For null or empty inputs, missing system services or a package
 * that is not found, most checks return false instead of throwing; isOPen expects a non-null
 * context.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 网络、手机号、应用安装及定位开关的检查
 */
public class CommonUtils {

    /**
     * Eleven digits: a 1, then a second digit from 3 to 9, then nine more digits; any input whose
     * second digit is 0, 1 or 2 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private CommonUtils() {
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network counts only when there is an active NetworkInfo that reports itself connected;
        // a network that is still connecting, or no active network at all, gives false.
        return info != null && info.isConnected();
    }

    /**
     * 是否为手机号（11 位，1 开头）
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // The input is trimmed first, so surrounding spaces do not make an otherwise valid number
        // fail.
        return MOBILE.matcher(mobiles.trim()).matches();
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean checkApplication(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data;
            // a NameNotFoundException means the package is not installed.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being on is enough, so GPS off with network location on still returns
        // true.
        return gps || network;
    }
}
