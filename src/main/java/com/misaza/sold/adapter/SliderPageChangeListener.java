/*
 * Reacts only to page selection: when the selected car is not an isAdd entry, it calls the
 * controller's showCarPage with that position and true. The scroll callbacks do nothing, and the
 * position indexes the controller's own carList.
 */
package com.misaza.sold.adapter;

import android.support.v4.view.ViewPager;

import com.misaza.sold.bean.MainTainCarResult;

class SliderPageChangeListener implements ViewPager.OnPageChangeListener {
	final SliderViewPagerController2 controller;

	SliderPageChangeListener(SliderViewPagerController2 controller) {
		this.controller = controller;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (!((MainTainCarResult.CarInfo) this.controller.carList.get(position)).isAdd)
			this.controller.showCarPage(position, true);
	}
}
