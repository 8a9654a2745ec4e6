package com.misaza.sold.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 点击分类: 已展开则收起，否则展开并把该分类滚到顶部
 */
class GlassGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final GlassListActivity activity;

	GlassGroupClickListener(GlassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (parent.isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
		} else {
			parent.expandGroup(groupPosition);
			parent.setSelectedGroup(groupPosition);
		}
		return true;
	}
}
