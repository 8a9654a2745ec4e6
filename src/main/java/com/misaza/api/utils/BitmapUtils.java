/*
 * Shows images from web URLs or local paths in views through the shared Universal-Image-Loader
 * instance. Each display call turns the address into a URI with toUri() and the optional
 * BitmapDisplayConfig into loader options with options(). ImageViews receive the image directly,
 * while any other view gets it as its background through a custom ViewAware. The class keeps no
 * state of its own.
 */
package com.misaza.api.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

/**
 * 图片加载: 把网址(http/https)或本地路径的图片异步显示到控件上, 加载中/失败时显示设置的图,
 * 带内存和磁盘缓存. 下载、解码和缓存交给 Universal-Image-Loader (由 App 初始化).
 */
public class BitmapUtils {

    public BitmapUtils(Context context) {
    }

    /** 本地路径加上 "file://" */
    private static String toUri(String url) {
        if (url != null && url.startsWith("/")) {
            return "file://" + url;
        }
        return url;
    }

    private static DisplayImageOptions options(BitmapDisplayConfig config) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true);
        // Without a config no placeholder is set for loading, empty URI or failure.
        if (config != null) {
            builder.showImageOnLoading(config.getLoadingDrawable())
                    .showImageForEmptyUri(config.getLoadFailedDrawable())
                    .showImageOnFail(config.getLoadFailedDrawable());
        }
        return builder.build();
    }

    /** ImageView 显示为图片, 其他控件显示为背景 */
    public <T extends View> void display(T container, String uri, BitmapDisplayConfig config,
                                         BitmapLoadCallBack<T> callBack) {
        if (container instanceof ImageView) {
            display((ImageView) container, uri, config);
            return;
        }
        // Both setters are overridden so the decoded image and every placeholder land in the
        // view's background.
        ImageLoader.getInstance().displayImage(toUri(uri), new ViewAware(container) {
            @Override
            protected void setImageDrawableInto(Drawable drawable, View view) {
                view.setBackgroundDrawable(drawable);
            }

            @Override
            protected void setImageBitmapInto(Bitmap bitmap, View view) {
                view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
            }
        }, options(config));
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, null, callBack);
    }

    public void display(ImageView container, String uri) {
        display(container, uri, (BitmapDisplayConfig) null);
    }

    public void display(ImageView container, String uri, BitmapDisplayConfig config) {
        ImageLoader.getInstance().displayImage(toUri(uri), container, options(config));
    }

    /** 清除内存和磁盘缓存 */
    public void clearCache() {
        // The loader is a singleton, so this clears images cached for every BitmapUtils instance.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }
}
