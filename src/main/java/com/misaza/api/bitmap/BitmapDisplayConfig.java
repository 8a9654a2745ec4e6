/*
 * Plain holder for two drawables that start null and change only through the setters; BitmapUtils
 * reads them when it builds display options, using the failure drawable both for empty URIs and
 * for failed loads.
 */
package com.misaza.api.bitmap;

import android.graphics.drawable.Drawable;

/**
 * 图片显示设置: 加载中和加载失败时显示的图
 */
public class BitmapDisplayConfig {

    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }

    public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
        this.loadFailedDrawable = loadFailedDrawable;
    }
}
