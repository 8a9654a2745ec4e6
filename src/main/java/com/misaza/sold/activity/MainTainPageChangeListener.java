/*
 * Keeps the tabs and data in step with the ViewPager by recording each newly selected page,
 * highlighting its tab and requesting its data without cache.
 */
package com.misaza.sold.activity;

import android.support.v4.view.ViewPager;

class MainTainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainTainForCars activity;

	MainTainPageChangeListener(MainTainForCars activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

		// Selecting the already stored index does nothing, so no duplicate request is sent.
		if (activity.position_index != arg0) {
			activity.position_index = arg0 ;

			activity.tabs.selectTab(arg0, 1);
			activity.sentPostNoCache(activity.current, activity.position_index);
		}
	}
}
