/*
 * Receives the location station's finish callback and logs only the reported state integer at info
 * level.
 */
package com.misaza.sold.app;

import android.util.Log;

import com.misaza.sold.utils.BLocationStation;

class LocationStateLogger implements BLocationStation.LocationFinish {

	final App app;

	LocationStateLogger(App app) {
		this.app = app;
	}

	@Override
	public void callBack(int state) {
		Log.i("location callback:", "state="+state);
	}
}
