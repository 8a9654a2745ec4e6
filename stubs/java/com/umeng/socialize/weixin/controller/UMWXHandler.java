/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): registers the WeChat friend / circle platform with the share SDK (nothing to register with here).
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void addToSocialSDK() {
    }

    public void showCompressToast(boolean show) {
    }

    public void setToCircle(boolean toCircle) {
    }
}
