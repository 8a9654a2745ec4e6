/*
 * Builds one banner page: an image that fills a new FrameLayout, both handed to the base class's
 * bindAndShow, with the frame returned as the page.
 */
package com.misaza.sold.views.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 只显示一张图片的轮播页
 */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context, boolean errorDisappear) {
        super(context, errorDisappear);
    }

    @Override
    public View getView() {
        // Each call builds a fresh frame and image, so every returned page has its own views.
        FrameLayout frame = new FrameLayout(mContext);
        ImageView target = new ImageView(mContext);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindAndShow(frame, target);
        return frame;
    }
}
