package com.misaza.api.utils;

/**
 * 旋转进度框. 本应用只用到关闭, 而没有地方打开它, 所以关闭时没有要关的框.
 */
public class RotateShowProgressDialog {

    public static void ShowProgressOff() {
    }
}
