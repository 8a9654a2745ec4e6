/*
 * Static helper around the system notification service.
 */
package com.misaza.sold.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知栏工具
 */
public class NotificationUtils {

    private NotificationUtils() {
    }

    /**
     * 取消某个 id 的通知
     */
    public static void notificationCancel(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null service is skipped; cancelling an id that is not showing has no effect.
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
