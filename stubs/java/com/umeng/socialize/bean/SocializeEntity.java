/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): the share entity handed to SnsPostListener (a type only).
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
