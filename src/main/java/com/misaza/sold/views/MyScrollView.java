/*
 * A plain ScrollView subclass; its only constructor, used from XML layouts, just forwards to the
 * superclass.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情页的滚动容器
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
