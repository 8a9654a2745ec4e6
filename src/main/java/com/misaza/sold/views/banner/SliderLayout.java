/*
 * Builds a relative layout holding one full-size ViewPager whose adapter shows the views of added
 * slider objects, and moves to the next page every few seconds while there are at least two pages.
 * Adding a slider and attaching to the window both try to start the cycle. A flag keeps at most
 * one cycle task posted at a time. Detaching removes the task and clears the flag, so a later
 * attach starts it again.
 */
package com.misaza.sold.views.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播 (daimajia AndroidImageSlider 的 SliderLayout 改写): 一个 ViewPager 显示各页，自动轮播。
 */
public class SliderLayout extends RelativeLayout {
    /**
     * Delay in milliseconds before the first automatic page change and between later ones.
     */
    private static final long CYCLE_DURATION = 4000;

    private ViewPager mViewPager;
    private SliderAdapter mAdapter;
    private final Handler mCycleHandler = new Handler();
    /**
     * True while mCycleTask is posted; it stops a second post, which would make pages turn twice
     * as often.
     */
    private boolean mCycling;

    /** 翻页动画 */
    public enum Transformer {
        Accordion
    }

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter.getCount() > 1) {
                // Wraps from the last page back to the first: with 3 pages, item 2 moves to (2 +
                // 1) % 3 = 0, with a smooth scroll.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount(), true);
            }
            // Reposts on every run, so the loop only ends through removeCallbacks in
            // onDetachedFromWindow.
            mCycleHandler.postDelayed(this, CYCLE_DURATION);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is created in code and added filling the layout; attrs go only to the
        // RelativeLayout.
        mViewPager = new ViewPager(context);
        mAdapter = new SliderAdapter();
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 加入一页 */
    public <T extends BaseSliderView> void addSlider(T slider) {
        mAdapter.addSlider(slider);
        // The cycle first starts when the second slider is added, since startAutoCycle needs more
        // than one page.
        startAutoCycle();
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.Accordion) {
            mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View view, float position) {
                    // A page left of centre (position < 0) pivots on its left edge, and any other
                    // page pivots on its right edge. Its width scales down as it moves off, so
                    // position -0.25 gives scale 0.75 and 0.25 also gives 0.75.
                    view.setPivotX(position < 0 ? 0 : view.getWidth());
                    view.setScaleX(position < 0 ? 1f + position : 1f - position);
                }
            });
        }
    }

    private void startAutoCycle() {
        if (!mCycling && mAdapter.getCount() > 1) {
            mCycling = true;
            mCycleHandler.postDelayed(mCycleTask, CYCLE_DURATION);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag as well lets onAttachedToWindow post the task again.
        mCycleHandler.removeCallbacks(mCycleTask);
        mCycling = false;
    }

    private static class SliderAdapter extends PagerAdapter {
        private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();

        void addSlider(BaseSliderView slider) {
            sliders.add(slider);
            // Without this notification the pager would keep the old page count.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the view is its own key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
