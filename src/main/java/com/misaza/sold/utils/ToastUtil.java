/*
 * Keeps one static Toast built from the application context; showToast reuses it, and cancelToast
 * discards it so that the next call builds a new one.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具：整个应用共用一个 Toast，新的提示替换正在显示的提示
 */
public class ToastUtil {
    private static Toast toast;

    private ToastUtil() {
    }

    /**
     * 显示提示
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toast == null) {
            // The application context keeps the static Toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 取消正在显示的提示
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // Clearing the reference makes the next showToast create a fresh Toast instead of
            // reusing the cancelled one.
            toast = null;
        }
    }

    /**
     * 撤下正在显示的提示，使接下来的提示立即引起注意
     */
    public static void showAttention() {
        cancelToast();
    }
}
