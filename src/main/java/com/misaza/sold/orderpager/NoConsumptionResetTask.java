/*
 * Runnable that NoConsumptionPager posts after its last page; it limits the list to
 * pull-from-start so pulling up stops loading.
 */
package com.misaza.sold.orderpager;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

class NoConsumptionResetTask implements Runnable {
    final NoConsumptionPager pager;

    NoConsumptionResetTask(NoConsumptionPager noConsumptionPager) {
        this.pager = noConsumptionPager;
    }

    public void run() {
        pager.pull_listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
