/*
 * Supplies a ScrollView as the refreshable view and judges pull readiness from its scroll offset:
 * at the top when nothing is scrolled, at the bottom once the offset reaches the content height
 * minus the inner height.
 */
package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 下拉刷新 / 上拉加载的 ScrollView; 布局中写在里面的子控件即 ScrollView 的内容
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // NO_ID clears the android:id copied from attrs, so the inner ScrollView does not share
        // this widget's id.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Only an offset of exactly 0 counts as the top.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View content = mRefreshableView.getChildAt(0);
        // The largest offset is content height minus height inside the paddings: content 1000,
        // height 600, no padding gives 400, so scrollY 400 is ready. Content shorter than the view
        // gives a negative limit and is always ready, as is a missing child.
        return content == null || mRefreshableView.getScrollY()
                >= content.getHeight() - (mRefreshableView.getHeight() - mRefreshableView.getPaddingTop() - mRefreshableView.getPaddingBottom());
    }
}
