/*
 * Handles a tap on a car page by opening AddMotorcycleTypeActivity with an extra type of 0 and an
 * AMCarType extra. The controller's toKeepCarType builds that extra from the car this listener was
 * created for, and the controller's context starts the activity.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.AddMotorcycleTypeActivity;
import com.misaza.sold.bean.MainTainCarResult;

class AddMotorcycleTypeClickListener implements View.OnClickListener {
	final SliderCarPagerAdapter parent;
	final MainTainCarResult.CarInfo carInfo;

	AddMotorcycleTypeClickListener(SliderCarPagerAdapter parent, MainTainCarResult.CarInfo carInfo) {
		this.parent = parent;
		this.carInfo = carInfo;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.parent.controller.context, AddMotorcycleTypeActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("AMCarType", this.parent.controller.toKeepCarType(this.carInfo));
		this.parent.controller.context.startActivity(intent);
	}
}
