/*
 * On tap, shows the controller's progress dialog, then asks the controller to query the
 * maintenance car for its current page.
 */
package com.misaza.sold.adapter;

import android.view.View;

class SliderControllerClickListener implements View.OnClickListener {
	final SliderViewPagerController2 controller;

	SliderControllerClickListener(SliderViewPagerController2 controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		this.controller.progressDialog.show();
		this.controller.queryMaintainCar(this.controller.currentPage);
	}
}
