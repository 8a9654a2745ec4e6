/*
 * Routes the three choices of the activity's mChoiceDialog. Cancel only closes the dialog. Item 1
 * runs startBDMap and item 2 runs startGDMap, and each then dismisses the dialog.
 */
package com.misaza.sold.activity;

class MapChoiceListener implements
		com.misaza.sold.listener.ChoiceListener {

    MapChoiceListener(MapActivity activity) {
        this.activity = activity;
    }

    final MapActivity activity;

	// 点击取消
	public void cancel() {
		activity.mChoiceDialog.dismiss();
	}

	// 点击项目1
	public void chickItem1() {
		activity.startBDMap();
		activity.mChoiceDialog.dismiss();
	}

	// 点击项目2
	public void chickItem2() {
		activity.startGDMap();
		activity.mChoiceDialog.dismiss();
	}

}
