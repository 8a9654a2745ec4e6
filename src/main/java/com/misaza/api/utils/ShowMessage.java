/*
 * Shows a short toast through the application context, doing nothing when the context or message
 * is null.
 */
package com.misaza.api.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ShowMessage {

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
