/*
 * Keeps at most one group open: when a group expands, it walks every group index of the activity's
 * adapter and collapses any other group that is expanded.
 */
package com.misaza.sold.activity;

import android.widget.ExpandableListView;

/**
 * 展开一个分类时收起其他分类
 */
class GlassGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final GlassListActivity activity;

	GlassGroupExpandListener(GlassListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// The pull-to-refresh wrapper holds the real ExpandableListView, whose expansion state is
		// read here.
		ExpandableListView listView = activity.expandableListView.getRefreshableView();
		for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
			if (i != groupPosition && listView.isGroupExpanded(i)) {
				listView.collapseGroup(i);
			}
		}
	}
}
