/*
 * Retry click handler that, only when the activity has a goodsId, shows the loading state and
 * re-sends AppApi.glassFilmDetail with the activity's stored city and coordinates, the activity
 * receiving the result.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;

class BoxRetryListener implements View.OnClickListener {
	final GlassFilmDetailActivity activity;

	BoxRetryListener(GlassFilmDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新请求车膜详情
		if (activity.goodsId != null) {
			activity.showLoadingLayout();
			AppApi.glassFilmDetail(activity, activity.goodsId, activity.cityId, activity.longitude + "",
					activity.latitude + "", activity);
		}
	}
}
