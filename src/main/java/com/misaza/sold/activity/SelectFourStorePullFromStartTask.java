package com.misaza.sold.activity;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * Runnable that limits the store list to pulling from the start only, which turns off pulling from
 * the end; it is the counterpart of the BOTH-mode task.
 */
class SelectFourStorePullFromStartTask implements Runnable {
    final SelectFourStore store;

    SelectFourStorePullFromStartTask(SelectFourStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
