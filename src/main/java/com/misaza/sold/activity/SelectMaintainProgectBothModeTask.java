package com.misaza.sold.activity;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * Runnable that sets the maintenance project list's pull-to-refresh mode to BOTH, so the list can
 * be pulled from its start and from its end.
 */
class SelectMaintainProgectBothModeTask implements Runnable {
    final SelectMaintainProgect progect;

    SelectMaintainProgectBothModeTask(SelectMaintainProgect progect) {
        this.progect = progect;
    }

    @Override
    public void run() {
        progect.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
