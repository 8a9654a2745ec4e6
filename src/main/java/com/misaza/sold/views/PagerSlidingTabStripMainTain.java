/*
 * Extends the tab strip so that each style pass, whether from a rebuild or from selectTab, removes
 * commas from tab titles. It gives the tab at selectedPosition the indicator color and the chosen
 * style, and gives every other tab the normal color and style. The selection changes only through
 * selectTab or setSelectedTab, not through paging.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 保养页的标签条：在 PagerSlidingTabStrip 的基础上把选中的标签文字标成指示线的颜色和给定字形
 */
public class PagerSlidingTabStripMainTain extends PagerSlidingTabStrip {

    private int selectedPosition = 0;
    private int selectedStyle = Typeface.NORMAL;

    public PagerSlidingTabStripMainTain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选中某个标签
     *
     * @param position 标签位置
     * @param style    选中标签文字的字形（Typeface.BOLD 等）
     */
    public void selectTab(int position, int style) {
        selectedPosition = position;
        selectedStyle = style;
        // Before setViewPager, tabCount is 0 and nothing changes yet; the stored choice is applied
        // when the tabs are built.
        updateTabStyles();
    }

    /**
     * 同 {@link #selectTab(int, int)}，绑定 ViewPager 后设置初始选中的标签
     */
    public void setSelectedTab(int position, int style) {
        selectTab(position, style);
    }

    @Override
    protected void updateTabStyles() {
        // The superclass sets size and base color first; the loop below then overrides color and
        // typeface.
        super.updateTabStyles();
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // 标题中的逗号只用来分段, 不显示
                tab.setText(tab.getText().toString().replace(",", ""));
                // Matching is by index, so a position outside 0..tabCount-1 leaves every tab
                // unselected.
                if (i == selectedPosition) {
                    tab.setTextColor(indicatorColor);
                    tab.setTypeface(Typeface.DEFAULT, selectedStyle);
                } else {
                    tab.setTextColor(tabTextColor);
                    tab.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }
            }
        }
    }
}
