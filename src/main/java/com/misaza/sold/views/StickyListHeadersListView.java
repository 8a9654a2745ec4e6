/*
 * ListView that draws a pinned group header across its top. setAdapter wraps a
 * StickyListHeadersAdapter in WrapperAdapter, whose WrapperView rows stack a header above the item
 * wherever the group id changes; any other adapter is used as given, and nothing is pinned. After
 * the children draw, dispatchDraw takes the header of the first visible adapter position, reusing
 * one cached view while the group id stays the same, and pushes it up as the next row carrying a
 * header reaches it. Data changes reset the cached id, so the pinned header is rebuilt.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组头悬停的列表：每组第一条上方显示组头，当前顶部所在组的组头固定在列表顶部，
 * 下一组的组头到达时把它推上去。位置与适配器的位置一一对应（列表头除外）。
 */
public class StickyListHeadersListView extends ListView {

    private StickyListHeadersAdapter stickyAdapter;
    private View stickyHeader;
    /**
     * Group id of the cached stickyHeader; Long.MIN_VALUE forces getHeaderView on the next draw.
     */
    private long stickyHeaderId = Long.MIN_VALUE;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new adapter drops the cached header, so a header from the old adapter is never drawn.
        stickyHeader = null;
        stickyHeaderId = Long.MIN_VALUE;
        if (adapter instanceof StickyListHeadersAdapter) {
            stickyAdapter = (StickyListHeadersAdapter) adapter;
            super.setAdapter(new WrapperAdapter(stickyAdapter));
        } else {
            stickyAdapter = null;
            super.setAdapter(adapter);
        }
    }

    /**
     * 按适配器中的位置选中（跳过列表头）
     */
    @Override
    public void setSelection(int position) {
        // Shifted by the list-header count; for example, position 0 with two header views selects
        // list row 2.
        super.setSelection(position + getHeaderViewsCount());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyAdapter == null || stickyAdapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        // Adapter position of the top row; it is negative while a list header view is at the top,
        // and then nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= stickyAdapter.getCount()) {
            return;
        }
        long headerId = stickyAdapter.getHeaderId(first);
        // The cached view is passed back as convertView, so the adapter can rebind it for the new
        // group.
        if (stickyHeader == null || headerId != stickyHeaderId) {
            stickyHeader = stickyAdapter.getHeaderView(first, stickyHeader, this);
            stickyHeaderId = headerId;
        }
        // Measured to the content width with unspecified height and laid out at (0,0); the canvas
        // translation below puts it in place.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        stickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = stickyHeader.getMeasuredHeight();
        stickyHeader.layout(0, 0, width, height);

        // 下一组的组头把当前组头推上去
        int offset = 0;
        // Starts at 1 because child 0 is the row whose header is pinned; the first later row with
        // a header does the pushing. Example: header height 40 and that row's top at 25 give
        // offset -15, drawing the pinned header 15 px higher, while a top of 40 or more leaves
        // offset 0.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof WrapperView && ((WrapperView) child).hasHeader) {
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        canvas.clipRect(0, 0, width, height);
        stickyHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * 一行：组的第一条带组头
     */
    static class WrapperView extends LinearLayout {
        View header;
        View item;
        boolean hasHeader;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        /**
         * Clears old children first; the header is stored even when it is not shown, so the next
         * getView can recycle it.
         */
        void update(View header, View item, boolean hasHeader) {
            removeAllViews();
            this.header = header;
            this.item = item;
            this.hasHeader = hasHeader;
            if (hasHeader && header != null) {
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private class WrapperAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter delegate;

        WrapperAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
            // Resetting stickyHeaderId before forwarding the change makes dispatchDraw fetch a
            // fresh header for the new data.
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    stickyHeaderId = Long.MIN_VALUE;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    stickyHeaderId = Long.MIN_VALUE;
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return delegate.areAllItemsEnabled();
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return delegate.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WrapperView wrapper;
            View oldItem = null;
            View oldHeader = null;
            // A recycled row hands its previous item and header back to the delegate as
            // convertView.
            if (convertView instanceof WrapperView) {
                wrapper = (WrapperView) convertView;
                oldItem = wrapper.item;
                oldHeader = wrapper.header;
            } else {
                wrapper = new WrapperView(getContext());
            }
            // Detaches the recycled item and header, so they have no parent while the delegate
            // reuses them and until update adds them again.
            wrapper.removeAllViews();
            View item = delegate.getView(position, oldItem, wrapper);
            // A row gets a header when it is the first row or its group id differs from the
            // previous one; for example, ids 7, 7, 9 give headers at positions 0 and 2.
            boolean hasHeader = position == 0
                    || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1);
            // Without a header, the old header view stays in the wrapper, unattached, for later
            // reuse.
            View header = hasHeader ? delegate.getHeaderView(position, oldHeader, wrapper) : oldHeader;
            wrapper.update(header, item, hasHeader);
            return wrapper;
        }
    }
}
