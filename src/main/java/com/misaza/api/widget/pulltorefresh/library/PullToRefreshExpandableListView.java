/*
 * Supplies an ExpandableListView as the refreshable view, gaining the list edge checks from
 * PullToRefreshAdapterViewBase.
 */
package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 下拉刷新 / 上拉加载的 ExpandableListView
 */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // This widget's layout attributes are passed on, so list attributes written on it apply to
        // the inner list.
        ExpandableListView listView = new ExpandableListView(context, attrs);
        // The inner list also copied this widget's android:id from attrs; android.R.id.list
        // replaces it.
        listView.setId(android.R.id.list);
        return listView;
    }
}
