package com.misaza.api.utils;

import android.app.Dialog;

/**
 * 旋转进度框. 本应用只用到关闭: 关掉当前显示着的进度框(没有就什么也不做).
 */
public class RotateShowProgressDialog {

    /** 当前显示的进度框 */
    static Dialog progressDialog;

    public static void ShowProgressOff() {
        Dialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }
}
