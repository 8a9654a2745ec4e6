/*
 * A ListView that draws a pinned group header over its rows. The header is not a list child: it is
 * measured and laid out here and painted after the rows in dispatchDraw. Each configureHeaderView
 * call passes a position to an adapter that implements PinnedHeaderAdapter, and the returned state
 * hides the header, pins it at the top, or shifts it up so its bottom follows the first row's
 * bottom. onLayout calls it with the first visible position; other callers may call it during
 * scrolling.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题悬停在顶部的 ListView：当前分组的标题固定在列表顶部，下一组到来时把它推上去
 */
public class PinnedHeaderListView extends ListView {

    /**
     * 适配器提供每个位置的标题状态并填充悬停的标题
     */
    public interface PinnedHeaderAdapter {
        /** 不显示悬停标题 */
        int PINNED_HEADER_GONE = 0;
        /** 悬停标题固定在顶部 */
        int PINNED_HEADER_VISIBLE = 1;
        /** 悬停标题正被下一组推上去 */
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position);
    }

    /**
     * Null when the adapter doesn't implement the interface, which disables the header completely.
     */
    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Read by dispatchDraw; set only by configureHeaderView.
     */
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置悬停的标题视图
     */
    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            if (mHeaderView.getLayoutParams() == null) {
                // Measurement reads these params, so a header without any gets full width and its
                // content height.
                mHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            setFadingEdgeLength(0);
        }
        // Triggers onMeasure and onLayout so the new header gets a size and a position.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs, so it can be as wide as the list.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // Rows may have moved during layout, so the header state is worked out again from the
            // first visible row.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * 按第一个可见位置更新悬停标题（滚动时由适配器调用）
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(position);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position);
                // Moves the header back to the top only if an earlier push-up left it displaced.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                // With no rows shown there is no row to follow, so the header is hidden.
                if (firstView == null) {
                    mHeaderViewVisible = false;
                    break;
                }
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                // Example: header height 40 and first row bottom 25 give y = -15, so the header
                // spans -15 to 25; once the bottom reaches 40 or more, y is 0.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                mAdapter.configurePinnedHeader(mHeaderView, position);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            // An unknown state leaves both the visibility and the position as they were.
            default:
                break;
        }
        // Redraws so dispatchDraw picks up the new flag and position.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible && mHeaderView != null) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
