/*
 * Forwards the tap to the guide activity's own onClick and passes the enterButton view, so both
 * buttons go through the same handling.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.R;

/**
 * 最后一张引导图上的开始按钮：与"进入应用"按钮相同，结束引导
 */
class GuideStartClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(activity.findViewById(R.id.enterButton));
    }
}
