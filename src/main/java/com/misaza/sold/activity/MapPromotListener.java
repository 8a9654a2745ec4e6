/*
 * Forwards the position() callback of a PromotListener to MapActivity.myPosition. It keeps no
 * state of its own.
 */
package com.misaza.sold.activity;

class MapPromotListener implements
		com.misaza.sold.listener.PromotListener {


    MapPromotListener(MapActivity activity) {
        this.activity = activity;
    }

    final MapActivity activity;

	// 点击我的位置
	public void position() {

		activity.myPosition();
	}

}
