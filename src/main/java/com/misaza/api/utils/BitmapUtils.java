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
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载: 把网址(http/https)或本地路径的图片异步显示到控件上, 加载中/失败时显示设置的图,
 * 带内存和磁盘缓存. 下载、解码和缓存交给 Universal-Image-Loader (由 App 初始化).
 */
public class BitmapUtils {

    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private ImageLoader loader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
        return loader;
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
        if (config != null) {
            builder.showImageOnLoading(config.getLoadingDrawable())
                    .showImageForEmptyUri(config.getLoadFailedDrawable())
                    .showImageOnFail(config.getLoadFailedDrawable());
        }
        return builder.build();
    }

    public <T extends View> void display(final T container, String uri, final BitmapDisplayConfig config,
                                         final BitmapLoadCallBack<T> callBack) {
        if (callBack == null && container instanceof ImageView) {
            display((ImageView) container, uri, config);
            return;
        }
        if (config != null && config.getLoadingDrawable() != null) {
            setDrawable(container, config.getLoadingDrawable());
        }
        loader().loadImage(toUri(uri), options(config), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callBack != null) {
                    callBack.onLoadCompleted(container, imageUri, loadedImage);
                } else {
                    setDrawable(container, new BitmapDrawable(container.getResources(), loadedImage));
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (callBack != null) {
                    callBack.onLoadFailed(container, imageUri, config == null ? null : config.getLoadFailedDrawable());
                } else if (config != null && config.getLoadFailedDrawable() != null) {
                    setDrawable(container, config.getLoadFailedDrawable());
                }
            }
        });
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, null, callBack);
    }

    public void display(ImageView container, String uri) {
        display(container, uri, (BitmapDisplayConfig) null);
    }

    public void display(ImageView container, String uri, BitmapDisplayConfig config) {
        loader().displayImage(toUri(uri), container, options(config));
    }

    /** 清除内存和磁盘缓存 */
    public void clearCache() {
        ImageLoader loader = loader();
        loader.clearMemoryCache();
        loader.clearDiskCache();
    }

    private static void setDrawable(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
