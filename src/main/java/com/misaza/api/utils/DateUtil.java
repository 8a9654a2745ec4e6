package com.misaza.api.utils;

/**
 * 时间格式工具
 */
public class DateUtil {

    /**
     * 把秒数格式化为倒计时文字
     *
     * @param seconds 秒数
     * @param style   显示的单位个数(从秒起): 1 "X秒", 2 "X分X秒", 3 "X时X分X秒", 4 "X天X时X分X秒"
     */
    public static String formatTime(int seconds, int style) {
        if (seconds < 0) {
            seconds = 0;
        }
        int day = seconds / 86400;
        int hour = seconds % 86400 / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        switch (style) {
            case 1:
                return seconds + "秒";
            case 2:
                return (seconds / 60) + "分" + second + "秒";
            case 3:
                return (seconds / 3600) + "时" + minute + "分" + second + "秒";
            default:
                return day + "天" + hour + "时" + minute + "分" + second + "秒";
        }
    }
}
