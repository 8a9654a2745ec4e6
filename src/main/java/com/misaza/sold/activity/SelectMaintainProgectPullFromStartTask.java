package com.misaza.sold.activity;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * Runnable that limits the maintenance project list to pulling from the start only, which turns
 * off pulling from the end; it is the counterpart of the BOTH-mode task.
 */
class SelectMaintainProgectPullFromStartTask implements Runnable {
    final SelectMaintainProgect progect;

    SelectMaintainProgectPullFromStartTask(SelectMaintainProgect progect) {
        this.progect = progect;
    }

    @Override
    public void run() {
        progect.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
