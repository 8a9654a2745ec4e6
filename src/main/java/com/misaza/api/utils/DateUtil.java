/*
 * Turns a count of remaining seconds into a days, hours, minutes and seconds countdown string.
 */
package com.misaza.api.utils;

/**
 * 时间格式工具
 */
public class DateUtil {

    /**
     * 把剩余秒数格式化为倒计时文字 "X天X时X分X秒" (本应用只用 style 4 这一种)
     */
    public static String formatTime(int seconds, int style) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Each unit is the remainder of the next larger one: 90061 seconds gives 1天1时1分1秒, and
        // clamped negative input gives 0天0时0分0秒.
        return seconds / 86400 + "天" + seconds % 86400 / 3600 + "时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }
}
