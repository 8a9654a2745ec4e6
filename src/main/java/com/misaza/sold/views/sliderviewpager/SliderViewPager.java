/*
 * Wraps a full-size ViewPager built in code and looks for a DotView among the children inflated
 * from layout. Each selected page is mapped through the adapter's toPosition to move the
 * highlighted dot, then passed on to an optional outer listener. Call setDotNum before setAdapter,
 * because DotView ignores a selected index at or above the current dot count.
 */
package com.misaza.sold.views.sliderviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.misaza.sold.R;

/**
 * 轮播：自己建的一个铺满的 ViewPager（id demo_slider_banner_pager），加上布局里写在本视图中的小圆点（DotView）。
 */
public class SliderViewPager extends RelativeLayout {

    private final ViewPager viewPager;
    private DotView dotView;
    private ViewPagerAdapter adapter;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public SliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Views without an id do not save or restore their state, so the pager gets a fixed id.
        viewPager.setId(R.id.demo_slider_banner_pager);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // The pager is added in the constructor, before the children inflated from XML, so it is
        // drawn beneath them, including beneath the dots.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If more than one DotView is present, the last one found is used. Without one, all dot
        // updates are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DotView) {
                dotView = (DotView) getChildAt(i);
            }
        }
    }

    public void setAdapter(ViewPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // Syncs the dots to the pager's current item straight away instead of waiting for a page
        // change. An empty adapter skips this.
        if (dotView != null && adapter != null && adapter.getCount() > 0) {
            dotView.setSelectedIndex(adapter.toPosition(viewPager.getCurrentItem()));
        }
    }

    /**
     * 小圆点个数
     */
    public void setDotNum(int num) {
        if (dotView != null) {
            dotView.setNum(num);
        }
    }

    /**
     * The outer listener receives raw pager positions, not the values from toPosition.
     */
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
            // The dot is updated before the outer listener runs.
            if (dotView != null && adapter != null) {
                dotView.setSelectedIndex(adapter.toPosition(position));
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
