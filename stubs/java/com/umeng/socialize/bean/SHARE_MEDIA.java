/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): the share platforms the app uses.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
