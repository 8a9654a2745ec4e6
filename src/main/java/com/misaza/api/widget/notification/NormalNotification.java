/*
 * Builds a notification that opens a given Activity when tapped and posts it later through show().
 * createNormalNotification wraps the Intent in a PendingIntent, creates the shared channel on API
 * 26 and above, and stores the built Notification with its id and context. show() posts that
 * stored notification under the same id.
 */
package com.misaza.api.widget.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * 普通通知: 点击后用给定的 flags 和 extras 启动指定的 Activity
 */
public class NormalNotification {

    private static final String CHANNEL_ID = "normal";

    private final Context context;
    private final int id;
    private final Notification notification;

    private NormalNotification(Context context, int id, Notification notification) {
        this.context = context;
        this.id = id;
        this.notification = notification;
    }

    /**
     * @param ticker  状态栏滚动文字(渠道名)
     * @param icon    小图标
     * @param title   标题
     * @param content 内容
     * @param id      通知编号
     * @param flags   启动 Activity 的 Intent flags
     * @param cls     点击后启动的 Activity
     * @param extras  带给 Activity 的数据, 可为 null
     */
    public static NormalNotification createNormalNotification(Context context, String ticker, int icon,
                                                               String title, String content, int id, int flags,
                                                               Class<? extends Activity> cls, Bundle extras) {
        // setFlags replaces any flags already on the Intent, so callers pass the complete launch
        // flag set.
        Intent intent = new Intent(context, cls);
        intent.setFlags(flags);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a repeated id carries the newest extras; FLAG_IMMUTABLE is added only
        // from API 23, where it exists.
        int piFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The notification id doubles as request code, so different ids get separate
        // PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, piFlags);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second one; its name is
            // updated to the current ticker.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ticker, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Auto-cancel removes the notification once tapped; DEFAULT_ALL asks for the default
        // sound, vibration and lights.
        builder.setSmallIcon(icon).setTicker(ticker).setContentTitle(title).setContentText(content)
                .setContentIntent(pendingIntent).setAutoCancel(true).setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL);
        return new NormalNotification(context, id, builder.build());
    }

    /** 显示通知 */
    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces a notification already shown under it.
        manager.notify(id, notification);
    }
}
