/*
 * Fills the located-city text of PositioningSelectCityActivity after a location attempt. A type 0
 * result, or a success with an empty deviceId, shows a failure message. Otherwise a city name is
 * taken from App's deviceId and looked up through AppApi.queryCity.
 */
package com.misaza.sold.activity;

import android.text.TextUtils;

import com.misaza.api.utils.DensityUtil;
import com.misaza.sold.app.App;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.BLocationStation.LocationFinish;

class PositioningCityLocationListener implements LocationFinish {

    PositioningCityLocationListener(PositioningSelectCityActivity activity) {
        this.activity = activity;
    }

    final PositioningSelectCityActivity activity;

    public void callBack(int type) {
        if (type == 0) {
            // 定位失败
            activity.locationCity = "位置信息获取失败，请检查网络后重试";
            // dip2px converts 15dp to pixels for the device density, because setPadding takes
            // pixels.
            activity.iv_city.setPadding(DensityUtil.dip2px(activity, 15F), 0, DensityUtil.dip2px(activity, 15F), 0);
            activity.iv_city.setText(activity.locationCity);
        } else {
            // 定位成功

            if (!TextUtils.isEmpty(App.getInstance().deviceId)) {
                // Drops the last character, so a value of length 4 keeps its first 3 characters.
                // The isEmpty check above keeps this from running on an empty value.
                activity.locationCity = App.getInstance().deviceId.substring(0,
                        App.getInstance().deviceId.length() - 1);
                // The city text is not set here. The activity receives the query result as the
                // callback.
                AppApi.queryCity(activity, activity.locationCity, activity);
            } else {
                activity.locationCity = "位置信息获取失败，请检查网络后重试";
                activity.iv_city.setPadding(DensityUtil.dip2px(activity, 15F), 0, DensityUtil.dip2px(activity, 15F), 0);
                activity.iv_city.setText(activity.locationCity);
            }
        }
    }
}
