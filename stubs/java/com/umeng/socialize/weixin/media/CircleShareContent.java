/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): content shared to the WeChat moments (circle).
 */
package com.umeng.socialize.weixin.media;

public class CircleShareContent extends BaseShareContent {
}
