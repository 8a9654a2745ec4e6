/*
 * Stores whether push is initialized as a boolean through SPUtils under KEY_PUSH_INITIALIZE,
 * overwriting any earlier value.
 */
package com.misaza.sold.utils;

import android.content.Context;

/**
 * 推送状态：拿到个推 clientid 时置为已初始化，退出应用时复位
 */
public class PushUtils {

    /**
     * 保存推送是否已初始化的键
     */
    static final String KEY_PUSH_INITIALIZE = "push_initialize";

    private PushUtils() {
    }

    public static void setinitialize(Context context, boolean initialize) {
        SPUtils.putBoolean(KEY_PUSH_INITIALIZE, initialize);
    }
}
