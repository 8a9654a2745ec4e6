/*
 * On a retry click, shows the loading state and reruns initData to fetch the screen again.
 */
package com.misaza.sold.activity;

import android.view.View;

class MainTainRetryClickListener implements View.OnClickListener {
	final MainTainForCars activity;

	MainTainRetryClickListener(MainTainForCars activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.box.showLoading();
		activity.initData();
	}
}
