/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served by any registry): only the members this app
 * calls. No data leaves the device: page, session and event calls are written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process");
    }

    public static void openActivityDurationTrack(boolean open) {
        Log.d(TAG, "activity duration track " + open);
    }

    public static void updateOnlineConfig(Context context) {
        Log.d(TAG, "update online config");
    }
}
