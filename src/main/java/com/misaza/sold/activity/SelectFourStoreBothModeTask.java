package com.misaza.sold.activity;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * Runnable that sets the store list's pull-to-refresh mode to BOTH, so the list can be pulled from
 * its start and from its end.
 */
class SelectFourStoreBothModeTask implements Runnable {
    final SelectFourStore store;

    SelectFourStoreBothModeTask(SelectFourStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
