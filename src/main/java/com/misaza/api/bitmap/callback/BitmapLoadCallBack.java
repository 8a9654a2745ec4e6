package com.misaza.api.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 图片加载结果回调
 */
public abstract class BitmapLoadCallBack<T extends View> {

    /** 图片已加载 */
    public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap);

    /** 图片加载失败; drawable 为设置的失败图(可为 null) */
    public abstract void onLoadFailed(T container, String uri, Drawable drawable);
}
