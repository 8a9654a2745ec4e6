/*
 * Runs Baidu location requests through one shared LocationClient and copies each successful fix
 * into App's fields before notifying the current LocationFinish. againLocationData is the usual
 * entry point: it installs the callback, then starts the client or, if it is already running, asks
 * for a fresh fix. onReceiveLocation records the location type and fills the coordinates, radius,
 * city and address only for GPS or network fixes. It then stops the client if single-shot mode is
 * on and reports 1 or 0. Only one callback is held at a time, so a later request replaces the
 * earlier caller's callback.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.misaza.sold.app.App;

/**
 * 百度定位：定位结果写入 App 的字段，再回调 LocationFinish（1 成功，0 失败）。
 * App.latitude / App.longitude：经纬度（bd09ll）；App.screenDensity：精度半径（米）；
 * App.startupCountC：定位类型（61 GPS，161 网络，其他为失败）；
 * App.getInstance().deviceId：城市名，以“市”结尾（读取处去掉最后一个字）；App.getInstance().appKey：详细地址。
 */
public class BLocationStation implements BDLocationListener {

    /**
     * 定位结束的回调
     */
    public interface LocationFinish {
        /**
         * @param state 1 定位成功，0 定位失败
         */
        void callBack(int state);
    }

    private static BLocationStation instance;

    private final LocationClient locationClient;
    private LocationFinish finish;
    /**
     * true：每次拿到结果后停止定位，直到下次请求（单次定位）
     */
    public boolean isLocallocation;

    private BLocationStation(Context context) {
        // The application context is used so the long-lived singleton client does not hold an
        // activity.
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 0 sets no periodic interval; new fixes come from start() or
        // requestLocation() in registerLocationListener.
        option.setScanSpan(0);
        // Address output is turned on because onReceiveLocation reads getCity and getAddrStr.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    public static synchronized BLocationStation getInstance(Context context) {
        if (instance == null) {
            instance = new BLocationStation(context);
        }
        return instance;
    }

    /**
     * 重新定位，结果交给 finish
     */
    public static void againLocationData(LocationFinish finish) {
        // When no singleton exists yet, it is built from App.getInstance(), so callers do not need
        // to pass a context.
        BLocationStation station = getInstance(App.getInstance());
        station.setFinish(finish);
        station.registerLocationListener();
    }

    public void setFinish(LocationFinish finish) {
        this.finish = finish;
    }

    /**
     * 开始定位（已开始时再请求一次）
     */
    public void registerLocationListener() {
        locationClient.registerLocationListener(this);
        // A client that is already running is asked for one more fix instead of being started
        // again.
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    /**
     * 停止定位
     */
    public void unRegisterLocationListener() {
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        int state = 0;
        if (location != null) {
            int locType = location.getLocType();
            // The type is stored even for failed results; Utils.AddUrlExtra appends coordinates
            // only when this value is 61 or 161.
            App.startupCountC = locType;
            // Only GPS and network fixes update the coordinates; any other type, or a null
            // location, keeps the previous values and reports state 0.
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
                App.latitude = location.getLatitude();
                App.longitude = location.getLongitude();
                App.screenDensity = location.getRadius();
                App app = App.getInstance();
                if (app != null) {
                    String city = location.getCity();
                    if (TextUtils.isEmpty(city)) {
                        app.deviceId = "";
                    } else {
                        // The stored city always ends in 市: "杭州" becomes "杭州市", and "杭州市" is kept
                        // as it is.
                        app.deviceId = city.endsWith("市") ? city : city + "市";
                    }
                    app.appKey = location.getAddrStr() == null ? "" : location.getAddrStr();
                }
                state = 1;
            }
        }
        // With isLocallocation set, the client is stopped before the callback runs, so each
        // request yields a single result.
        if (isLocallocation) {
            locationClient.stop();
        }
        if (finish != null) {
            finish.callBack(state);
        }
    }
}
