/*
 * Handles the result of a location request for MapActivity. On failure it may show a prompt and
 * reports that there is no location. On success it checks the network, positions the map at App's
 * stored coordinates and replaces the location marker. The progress dialog is dismissed in both
 * outcomes.
 */
package com.misaza.sold.activity;

import com.baidu.mapapi.model.LatLng;
import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.dialog.PromptDialog;
import com.misaza.sold.utils.BLocationStation.LocationFinish;
import com.misaza.sold.utils.CommonUtils;

class MapLocationListener implements LocationFinish {

    MapLocationListener(MapActivity activity) {
        this.activity = activity;
    }

    final MapActivity activity;

	// 定位回调
	public void callBack(int type) {
		activity.tvBusinessName.setText("我的位置");
		// Only type 0 counts as failure. Any other value takes the success path.
		if (type == 0) {
			// 定位失败
			if (!CommonUtils.isOPen(activity.getApplication())) {
				PromptDialog gpsDialog = new PromptDialog(activity,
						R.style.Style_Dialog, activity.getResources().getString(
								R.string.network_tips));
				gpsDialog.show();
			}

			activity.tvBusinessAddress.setText("未获取到定位信息");
		} else {
			// 定位成功
			if (!CommonUtils.isNetworkAvailable(activity.getApplication())) {
				PromptDialog networkDialog = new PromptDialog(activity,
						R.style.Style_Dialog, activity.getResources().getString(
								R.string.network_error));
				networkDialog.show();
				activity.tvBusinessAddress.setText("未获取到定位信息");
			} else {

				activity.position(App.screenDensity, new LatLng(
						App.latitude, App.longitude));
				// The previous marker is removed first, so repeated callbacks leave a single
				// location marker on the map.
				if (activity.mMyMarker != null) {
					activity.mMyMarker.remove();
				}

				activity.mMyMarker = activity.addMarker(new LatLng(
						App.latitude, App.longitude), R.drawable.ic_location);
				// Anchor 0.5, 0.5 centres the icon on the coordinate.
				activity.mMyMarker.setAnchor(0.5f, 0.5f);

				activity.tvBusinessAddress.setText(App.getInstance().appKey);
			}
		}
		activity.mProgressDialog.dismiss();
	}

}
