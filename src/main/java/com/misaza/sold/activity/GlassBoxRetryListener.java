/*
 * Retry click for the film list's loading box: it puts the box back into its loading layout, then
 * requests the list again with the activity's pid, code and saved "myCityId".
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

class GlassBoxRetryListener implements View.OnClickListener {
	final GlassListActivity activity;

	GlassBoxRetryListener(GlassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新请求车膜列表
		activity.box.showLoadingLayout();
		AppApi.glassFilmList(activity, activity.pid, activity.code, SPUtils.getString("myCityId", ""), activity);
	}
}
