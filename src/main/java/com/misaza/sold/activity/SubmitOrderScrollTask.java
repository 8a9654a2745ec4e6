package com.misaza.sold.activity;

import android.widget.ScrollView;

/**
 * Runnable that only scrolls the order form's ScrollView to its bottom; unlike
 * SubmitOrderFocusTask, it never moves focus.
 */
class SubmitOrderScrollTask implements Runnable {
    final SubmitOrder order;

    SubmitOrderScrollTask(SubmitOrder order) {
        this.order = order;
    }

    @Override
    public void run() {
        // 滚动到ScrollView的底部，使其获取焦点 ，编辑框界面就下来了
        order.submit_scrollview.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
