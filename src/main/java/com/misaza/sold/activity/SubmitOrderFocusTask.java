package com.misaza.sold.activity;

import android.widget.ScrollView;

/**
 * Runnable that scrolls the order form to the bottom and then, when the code field was the last
 * one touched (n_EditText is 2), gives that field focus again.
 */
class SubmitOrderFocusTask implements Runnable {
    final SubmitOrder order;

    SubmitOrderFocusTask(SubmitOrder order) {
        this.order = order;
    }

    @Override
    public void run() {
        // 滚动到ScrollView的底部，使其获取焦点 ，编辑框界面就下来了
        order.submit_scrollview.fullScroll(ScrollView.FOCUS_DOWN);
        if (order.n_EditText == 2)
            order.login_code_.requestFocus();
    }
}
