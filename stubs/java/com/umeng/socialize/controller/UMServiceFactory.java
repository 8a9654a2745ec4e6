/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): hands out the share service.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
