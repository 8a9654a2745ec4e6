/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): the share configuration; the app only turns the SDK's own toasts off (the stand-in shows none).
 */
package com.umeng.socialize.bean;

public class SocializeConfig {

    public void closeToast() {
    }
}
