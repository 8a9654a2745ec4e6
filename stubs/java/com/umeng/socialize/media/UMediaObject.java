/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): the shared content type.
 */
package com.umeng.socialize.media;

public interface UMediaObject {
}
