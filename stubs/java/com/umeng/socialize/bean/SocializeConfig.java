/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): the share configuration; the app only turns the SDK's own toasts off.
 */
package com.umeng.socialize.bean;

public class SocializeConfig {

    private boolean toastEnabled = true;

    public void closeToast() {
        toastEnabled = false;
    }
}
