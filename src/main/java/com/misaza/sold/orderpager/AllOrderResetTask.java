/*
 * Runnable that switches an AllOrderPager's list to pull-from-start only, so pulling up no longer
 * loads more.
 */
package com.misaza.sold.orderpager;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

class AllOrderResetTask implements Runnable {
    final AllOrderPager pager;

    AllOrderResetTask(AllOrderPager allOrderPager) {
        this.pager = allOrderPager;
    }

    public void run() {
        pager.pull_listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
