/*
 * Null-or-empty checks and a null-to-empty helper for strings, shared across the app.
 */
package com.misaza.sold.utils;

import android.os.Bundle;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class CheckUtil {

    private CheckUtil() {
    }

    /**
     * null、空白字符串、空集合、空 Map、空 Bundle 都视为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Text made only of whitespace counts as empty: "  " gives true, while " a " gives
            // false.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Bundle) {
            return ((Bundle) obj).isEmpty();
        }
        // Any other type, such as an Integer 0 or an empty array, is never treated as empty.
        return false;
    }

    /**
     * null 转为空字符串
     */
    public static String isNull(String str) {
        return str == null ? "" : str;
    }
}
