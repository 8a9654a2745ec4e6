/*
 * Runnable that, when run, switches the pager's pull-to-refresh list so refreshing is triggered by
 * pulling from the start.
 */
package com.misaza.sold.orderpager;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

class NoPayPagerPullModeReset implements Runnable {
   final NoPayPager pager;

   NoPayPagerPullModeReset(NoPayPager pager) {
      this.pager = pager;
   }

   public void run() {
      this.pager.pull_listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
   }
}
