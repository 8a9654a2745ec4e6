/*
 * Runnable that sets the RefundPager list to pull-from-start only, ending pull-up loading.
 */
package com.misaza.sold.orderpager;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

class RefundResetTask implements Runnable {
    final RefundPager pager;

    RefundResetTask(RefundPager RefundPager) {
        this.pager = RefundPager;
    }

    public void run() {
        pager.pull_listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
