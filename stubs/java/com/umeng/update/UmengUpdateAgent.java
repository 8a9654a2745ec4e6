/*
 * Stand-in for the Umeng update SDK (com.umeng.update, not served by any registry). The Umeng update service is shut
 * down, so every check answers UpdateStatus.No: like the SDK, the answer reaches the listener set at that time
 * asynchronously on the main thread. showUpdateDialog is never reached (no update is ever reported).
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /** No update is ever offered, so there is no dialog whose buttons it would hear. */
    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void update(Context context) {
        check();
    }

    public static void forceUpdate(Context context) {
        check();
    }

    /** No update is ever offered, so there is no dialog to show. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void check() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener listener = updateListener;
                if (listener != null) {
                    listener.onUpdateReturned(UpdateStatus.No, null);
                }
            }
        });
    }
}
