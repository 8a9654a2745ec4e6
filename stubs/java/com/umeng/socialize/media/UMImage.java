/*
 * Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize, not served by any registry): an image to share, from a resource id or a Bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage implements UMediaObject {

    private final int resourceId;
    private final Bitmap bitmap;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }
}
