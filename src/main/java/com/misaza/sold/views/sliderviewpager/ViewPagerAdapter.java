/*
 * Base PagerAdapter whose items are plain views. instantiateItem adds the view from createPage to
 * the container and returns that view as the item's key. isViewFromObject compares keys by
 * identity, and destroyItem removes the view again. Subclasses still supply getCount.
 */
package com.misaza.sold.views.sliderviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * SliderViewPager 的适配器：子类只需创建每一页的视图
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    /**
     * 创建某一页的视图
     */
    public abstract View createPage(LayoutInflater inflater, int position);

    /**
     * 页的位置对应的圆点位置
     */
    public int toPosition(int position) {
        // Identity by default, so dot index equals page position. SliderViewPager passes every
        // selected page through this method.
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPage(LayoutInflater.from(container.getContext()), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
