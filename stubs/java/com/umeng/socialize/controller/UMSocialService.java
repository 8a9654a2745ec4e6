/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry). A plain stand-in that does no network and opens no WeChat: postShare calls onStart and then onComplete with
 * the status code set by setShareResult(int), default 40000 (a failure; 200 is the SDK's success code), so a share
 * fails unless a test's own call sets 200.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

    /** Status code every postShare reports (test hook). */
    private static int shareResult = 40000;

    private final SocializeConfig config = new SocializeConfig();

    UMSocialService() {
    }

    /** Test hook: the status code postShare reports from now on (200 = success). */
    public static void setShareResult(int eCode) {
        shareResult = eCode;
    }

    public void setShareMedia(UMediaObject media) {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        listener.onComplete(platform, shareResult, new SocializeEntity());
    }
}
