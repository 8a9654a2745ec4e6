/*
 * Writes debug, info and error lines to the Android log, tagged by the calling class. tag() walks
 * the current stack trace and takes the first frame that is not LogUtils itself,
 * Thread.getStackTrace, a dalvik frame or a reflection frame.
 */
package com.misaza.api.utils;

import android.util.Log;

/**
 * 日志工具: 写入 android.util.Log, tag 为调用者的类名; 消息可为 null
 */
public class LogUtils {

    private static String tag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (StackTraceElement e : stack) {
            String cls = e.getClassName();
            if (!cls.equals(LogUtils.class.getName()) && !cls.startsWith("java.lang.Thread")
                    && !cls.startsWith("dalvik.") && !cls.startsWith("java.lang.reflect")) {
                // Only the simple name is kept: a call from com.misaza.api.utils.DesUtils logs
                // under "DesUtils", and nested classes keep their "$" part.
                return cls.substring(cls.lastIndexOf('.') + 1);
            }
        }
        // Fallback when every frame was skipped.
        return "LogUtils";
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.d(tag(), String.valueOf(msg));
    }

    public static void d(String msg, Throwable tr) {
        Log.d(tag(), String.valueOf(msg), tr);
    }

    public static void i(String msg) {
        Log.i(tag(), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(tag(), String.valueOf(msg));
    }
}
