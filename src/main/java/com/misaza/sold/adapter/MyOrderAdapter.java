/*
 * Pages through prebuilt order-list views, one per BaseOrderPager, under fixed tab titles.
 * instantiateItem attaches each pager's root view to the container and returns that view as the
 * page key. destroyItem detaches it again, so the same views are reused every time a page comes
 * back.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.misaza.sold.base.BaseOrderPager;

import java.util.List;

/**
 * 我的订单各标签页（全部、待付款、未消费、退款）的适配器
 */
public class MyOrderAdapter extends PagerAdapter {
	/**
	 * getPageTitle indexes this array directly, so positions must stay below its four entries.
	 */
	private static final String[] TITLES = { "全部", "待付款", "未消费", "退款" };
	private List<BaseOrderPager> pagers;

	public MyOrderAdapter(Context context, List<BaseOrderPager> pagers) {
		this.pagers = pagers;
	}

	@Override
	public int getCount() {
		return pagers.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key returned by instantiateItem is the view itself, so identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = pagers.get(position).getRootView();
		// A returned page view may still be attached from an earlier call; adding a view that
		// already has a parent throws IllegalStateException, so it is detached first.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; the pager still owns it and returns it again on the next
		// instantiate.
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return TITLES[position];
	}

}
