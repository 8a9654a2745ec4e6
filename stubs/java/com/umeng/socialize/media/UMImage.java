/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): an image to share, from a resource id or a Bitmap (nothing is posted here, so it keeps neither).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage implements UMediaObject {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
