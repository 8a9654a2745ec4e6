/*
 * Supplies a ListView, built from this widget's layout attributes, as the refreshable view.
 */
package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * 下拉刷新 / 上拉加载的 ListView
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // Replaces the android:id the inner list copied from attrs, so it does not share this
        // widget's id.
        listView.setId(android.R.id.list);
        // 与原库相同：列表第一行是下拉头部（不可选中），条目点击的位置从 1 开始
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }
}
