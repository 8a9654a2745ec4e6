/*
 * Shows a row of tabs, one TextView per ViewPager page, inside a horizontal scroller and keeps the
 * row in step with the pager. setViewPager must be given a pager that already has an adapter; it
 * takes over the pager's page-change listener and builds the tabs from the page titles.
 * PageListener records the current page and the swipe fraction, scrolls the strip, redraws, and
 * forwards each event to the delegate set through setOnPageChangeListener. onDraw paints the
 * indicator under the current tab, sliding it toward the next tab by that fraction, plus a
 * full-width underline and dividers between tabs.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签条：每页一个标签（页标题），点击标签翻到该页，当前页标签下画指示线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Child i is the tab for page i; onDraw and scrollToChild look tabs up by page index.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * The adapter count at the last rebuild; the loops over tabs assume it matches the number of
     * container children.
     */
    protected int tabCount;
    private int currentPosition = 0;
    /**
     * A fraction from 0 to 1 of the swipe toward the next page, used to move the indicator between
     * tabs.
     */
    private float currentPositionOffset = 0f;
    private final Paint rectPaint;
    private final Paint dividerPaint;

    protected int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    /**
     * These sizes start as dp or sp numbers and become pixels in the constructor; for example,
     * scrollOffset 52dp at density 2 becomes 104 px.
     */
    private int scrollOffset = 52;
    private int indicatorHeight = 3;
    private int underlineHeight = 2;
    private int dividerPadding = 12;
    private int tabPadding = 24;
    private int dividerWidth = 1;
    protected int tabTextSize = 14;
    protected int tabTextColor = 0xFF666666;
    /**
     * The last scroll applied, kept so scrollToChild can skip repeated calls with the same value.
     */
    private int lastScrollX = 0;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the scroller's width, so the weighted tabs share that width
        // evenly.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
        // would not be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each conversion overwrites its field, so running it a second time would scale the value
        // twice.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        // The text size becomes pixels here and is applied later with COMPLEX_UNIT_PX, so it is
        // not scaled again.
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tabTextSize, dm);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /**
     * 绑定 ViewPager，按它的页标题建标签
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // This replaces any listener already set on the pager; outside code must use this class's
        // setOnPageChangeListener instead.
        pager.setOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    /**
     * 页面切换的监听（标签条自己占用了 ViewPager 的监听，外部监听经由这里转发）
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Null page titles become empty tabs rather than failing.
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        // Only the position is synced here; the swipe fraction keeps its last value.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // Zero width with weight 1 gives every tab an equal share, e.g. three tabs in 900 px get
        // 300 each.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setTextColor(tabTextColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || tabsContainer.getChildAt(position) == null) {
            return;
        }
        // Example: a tab at left 600, half-swiped with width 300, gives 600 + 150 = 750, minus a
        // scrollOffset of 104, so the strip scrolls to 646.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab at rest is not offset, so the strip stays at scroll 0 instead of going
        // negative.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // Skips scrollTo when the target hasn't changed, which happens often while onPageScrolled
        // repeats.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Blends the two tab edges: with offset 0.25, a current tab at 0–300 and a next tab at
        // 300–600, the line runs from 75 to 375.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        rectPaint.setColor(underlineColor);
        // The underline spans the whole container, not just the visible part, below the indicator.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        dividerPaint.setColor(dividerColor);
        // One divider after each tab except the last, inset by dividerPadding from the top and
        // bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager reports the left of the two pages in view, so the offset always moves
            // toward position + 1.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Converts the swipe fraction to pixels using the current tab's width.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When scrolling settles, snaps the strip to the current page with no partial
                // offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // Clears the fraction so the indicator sits exactly under the selected tab.
            currentPositionOffset = 0f;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
