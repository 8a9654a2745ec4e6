/*
 * Handles a tap on a film row: it looks up that row's GlassBean from the activity's adapter by
 * group and child position, then opens its goodsId through startNextActivity.
 */
package com.misaza.sold.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.misaza.sold.bean.GlassFilmBean;

/**
 * 点击车膜商品进入详情
 */
class GlassChildClickListener implements ExpandableListView.OnChildClickListener {
	final GlassListActivity activity;

	GlassChildClickListener(GlassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		GlassFilmBean.GlassBean glassBean = (GlassFilmBean.GlassBean) activity.adapter.getChild(groupPosition, childPosition);
		activity.startNextActivity(glassBean.goodsId);
		// Returning true marks the tap as handled, so the list adds no default child handling of
		// its own.
		return true;
	}
}
