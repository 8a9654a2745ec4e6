/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): registers the WeChat friend / circle platform with the share SDK.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

    private final String appId;
    private final String appSecret;
    private boolean toCircle;
    private boolean compressToast = true;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void addToSocialSDK() {
    }

    public void showCompressToast(boolean show) {
        compressToast = show;
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }
}
