/*
 * onGroupClick returns false, so the ExpandableListView expands or collapses the group itself. The
 * activity passed to the constructor is not kept.
 */
package com.misaza.sold.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 点击分类: 交给列表自己展开或收起 (展开时 GlassGroupExpandListener 收起其他分类)
 */
class GlassGroupClickListener implements ExpandableListView.OnGroupClickListener {
	GlassGroupClickListener(GlassListActivity activity) {
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return false;
	}
}
