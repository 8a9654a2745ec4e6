/*
 * Holds one slide's image URL, scale type and extra Bundle, set through chained setters that
 * return this. Subclasses build the view in getView and call bindAndShow. It applies FIT_XY when
 * the scale type is Fit and then loads the URL through PictureUtils. When the URL is null or
 * empty, it returns early and hides the view only if errorDisappear was set.
 */
package com.misaza.sold.views.banner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.misaza.sold.utils.PictureUtils;

/**
 * 轮播图的一页 (daimajia AndroidImageSlider 的 BaseSliderView 改写): 图片地址、缩放方式和附带的数据。
 */
public abstract class BaseSliderView {
    protected Context mContext;
    private Bundle mBundle;
    private String mUrl;
    private ScaleType mScaleType;
    /** 没有图片时是否隐藏这一页 */
    private boolean mErrorDisappear;

    public enum ScaleType {
        /** 拉伸铺满 */
        Fit
    }

    protected BaseSliderView(Context context, boolean errorDisappear) {
        mContext = context;
        mErrorDisappear = errorDisappear;
    }

    /** 网络图片地址 */
    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    /** 附带的数据 */
    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /** 按缩放方式显示图片 */
    protected void bindAndShow(View view, ImageView target) {
        // With no scale type set, the ImageView keeps its current scale type.
        if (mScaleType == ScaleType.Fit) {
            target.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (TextUtils.isEmpty(mUrl)) {
            if (mErrorDisappear) {
                // INVISIBLE keeps the slide's space in the layout; without errorDisappear the view
                // keeps its previous visibility.
                view.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Made visible again in case an earlier bind without a URL hid this view.
        view.setVisibility(View.VISIBLE);
        PictureUtils.getInstance(mContext).display(target, mUrl);
    }

    /** 这一页的视图 */
    public abstract View getView();
}
