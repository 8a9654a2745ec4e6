/*
 * Passes image display requests through to the bitmap loading base class, after four of the five
 * display entry points return early when the target view or URL is null. One shared instance is
 * kept in a static field and created lazily by getInstance from the first Context it receives.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.utils.BitmapUtils;

/**
 * 图片下载工具
 */
public class PictureUtils extends BitmapUtils {
    /**
     * Set once by getInstance and never reset, so every later caller gets the object built with
     * the first Context.
     */
    private static PictureUtils pictureUtils = null;
    private Context context = null;


    public PictureUtils(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 获得一个图片下载工具对象
     *
     * @param context 当前活动
     */
    public static PictureUtils getInstance(Context context) {
        // Once the instance exists, the context passed on later calls is ignored.
        if (pictureUtils == null) {
            pictureUtils = new PictureUtils(context);
        }
        return pictureUtils;
    }

    @Override
    public <T extends View> void display(T view,
                                         String url, BitmapDisplayConfig config,
                                         BitmapLoadCallBack<T> callBack) {
        // A null view or URL means nothing is loaded and the callback is never handed to the
        // superclass.
        if(view == null||url == null)
            return;
        super.display(view, url, config, callBack);
    }

    @Override
    public <T extends View> void display(T view, String url,
                                         BitmapLoadCallBack<T> callBack) {
        if(view == null||url == null)
            return;
        super.display(view, url, callBack);
    }

    /**
     * 下载图片
     *
     * @param imageView  展示图片的View
     * @param imageUrl   图片地址
     */
    @Override
    public void display(ImageView imageView, String imageUrl) {
       // Unlike the other overloads, this one has no null check, so a null view or URL goes to the
       // superclass as given.
       super.display(imageView,imageUrl);
    }

    /**
     * 下载图片
     *
     * @param imageView        展示图片的View
     * @param imageUrl         图片地址
     * @param config 下载的一些属性设置
     */
    @Override
    public void display(ImageView imageView, String imageUrl,
                        BitmapDisplayConfig config) {
        if(imageView==null||imageUrl==null)
            return;
        super.display(imageView, imageUrl, config);
    }


    /**
     * Behaves the same as the three-argument display overload, but under a separate name that is
     * not an override.
     */
    public void displayT(ImageView imageView, String url, BitmapDisplayConfig config) {
        if(imageView==null||url==null)
            return;
        super.display(imageView, url, config);
    }

}
