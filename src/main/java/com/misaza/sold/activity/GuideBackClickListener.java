/*
 * Click handler that does nothing on purpose, so a tap on the hidden start button has no effect.
 */
package com.misaza.sold.activity;

import android.view.View;

/**
 * 从最后一张引导图滑回时，开始按钮已隐藏：点击它不再结束引导
 */
class GuideBackClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideBackClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 开始按钮只在最后一张引导图上有效，这里不做任何处理
    }
}
