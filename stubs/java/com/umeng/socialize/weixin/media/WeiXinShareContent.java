/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): content shared to a WeChat friend.
 */
package com.umeng.socialize.weixin.media;

public class WeiXinShareContent extends BaseShareContent {
}
