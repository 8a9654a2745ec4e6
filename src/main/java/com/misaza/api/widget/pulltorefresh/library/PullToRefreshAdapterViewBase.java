/*
 * Supplies the edge checks and list helpers that PullToRefreshBase needs for any AbsListView. The
 * base class calls isReadyForPullStart and isReadyForPullEnd while tracking a gesture to decide
 * whether a pull may begin; both treat a list that has no adapter, is empty or is not visible as
 * already at its edge. setAdapter and setOnItemClickListener go straight to the inner list, and
 * setEmptyView places the empty view in the wrapper that holds it.
 */
package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * 列表类(AbsListView)的下拉刷新外壳
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    /** 列表为空时显示的视图: 放到列表所在的位置上 */
    public final void setEmptyView(View emptyView) {
        FrameLayout wrapper = getRefreshableViewWrapper();
        // A view can have only one parent, so the empty view is detached from its current one
        // before joining the wrapper; a view already in the wrapper is left in place.
        if (emptyView != null && emptyView.getParent() != wrapper) {
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(emptyView);
            }
            wrapper.addView(emptyView, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The inner list then switches visibility between itself and the empty view depending on
        // whether its adapter is empty.
        mRefreshableView.setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        Adapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty() || mRefreshableView.getVisibility() != View.VISIBLE) {
            return true;
        }
        // Any item above the first visible one means the list is scrolled down.
        if (mRefreshableView.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = mRefreshableView.getChildAt(0);
        // At position 0 the first child must not sit above the top padding: with padding 0, a top
        // of -5 means it is partly scrolled out, so no pull starts yet.
        return first == null || first.getTop() >= mRefreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        Adapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty() || mRefreshableView.getVisibility() != View.VISIBLE) {
            return true;
        }
        int lastIndex = adapter.getCount() - 1;
        int lastVisible = mRefreshableView.getLastVisiblePosition();
        if (lastVisible < lastIndex) {
            return false;
        }
        // getChildAt counts on-screen children, so the position is shifted by the first visible
        // one: with positions 10 to 19 shown, the last is child 9.
        View last = mRefreshableView.getChildAt(lastVisible - mRefreshableView.getFirstVisiblePosition());
        // Ready only when the last child's bottom lies within the bottom padding.
        return last == null || last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }
}
