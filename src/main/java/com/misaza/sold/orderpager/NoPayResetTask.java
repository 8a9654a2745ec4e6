/*
 * Runnable that sets the NoPayPager list to pull-from-start only, ending pull-up loading.
 */
package com.misaza.sold.orderpager;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

class NoPayResetTask implements Runnable {
    final NoPayPager pager;

    NoPayResetTask(NoPayPager noPayPager) {
        this.pager = noPayPager;
    }

    public void run() {
        pager.pull_listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
