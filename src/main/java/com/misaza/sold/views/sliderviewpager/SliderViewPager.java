package com.misaza.sold.views.sliderviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.misaza.sold.R;

/**
 * 轮播：一个 ViewPager 加一排小圆点（DotView）。
 * 布局里可用 slider_banner_pager / slider_banner_indicator 指定子视图里的 ViewPager 和 DotView；
 * 不指定时取第一个 ViewPager / DotView 子视图，没有 ViewPager 子视图时自己建一个铺满的。
 * 圆点不在本视图里时，按 slider_banner_indicator 的 id 在同一页面里找。
 */
public class SliderViewPager extends RelativeLayout {

    private int pagerId;
    private int indicatorId;
    private ViewPager viewPager;
    private DotView dotView;
    private ViewPagerAdapter adapter;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public SliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SliderViewPager);
            pagerId = arr.getResourceId(R.styleable.SliderViewPager_slider_banner_pager, 0);
            indicatorId = arr.getResourceId(R.styleable.SliderViewPager_slider_banner_indicator, 0);
            arr.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findPager();
    }

    private ViewPager findPager() {
        if (viewPager != null) {
            return viewPager;
        }
        View pager = pagerId != 0 ? findViewById(pagerId) : findChild(this, ViewPager.class);
        if (pager instanceof ViewPager) {
            viewPager = (ViewPager) pager;
        } else {
            viewPager = new ViewPager(getContext());
            viewPager.setId(pagerId != 0 ? pagerId : R.id.demo_slider_banner_pager);
            addView(viewPager, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewPager.setOnPageChangeListener(new PageChangeListener());
        return viewPager;
    }

    private DotView findIndicator() {
        if (dotView != null) {
            return dotView;
        }
        View indicator = indicatorId != 0 ? findViewById(indicatorId) : findChild(this, DotView.class);
        if (indicator == null && indicatorId != 0) {
            indicator = getRootView().findViewById(indicatorId);
        }
        if (indicator instanceof DotView) {
            dotView = (DotView) indicator;
        }
        return dotView;
    }

    private static View findChild(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findChild((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setAdapter(ViewPagerAdapter adapter) {
        this.adapter = adapter;
        findPager().setAdapter(adapter);
        DotView indicator = findIndicator();
        if (indicator != null && adapter != null && adapter.getCount() > 0) {
            indicator.setSelectedIndex(adapter.toPosition(findPager().getCurrentItem()));
        }
    }

    /**
     * 小圆点个数
     */
    public void setDotNum(int num) {
        DotView indicator = findIndicator();
        if (indicator != null) {
            indicator.setNum(num);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            DotView indicator = findIndicator();
            if (indicator != null && adapter != null) {
                indicator.setSelectedIndex(adapter.toPosition(position));
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
