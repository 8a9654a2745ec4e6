package com.misaza.sold.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records that the code field was touched by setting n_EditText to 2, which SubmitOrderFocusTask
 * reads to refocus it; returning false leaves the touch to normal handling.
 */
class SubmitOrderCodeFocusListener implements View.OnTouchListener {
    final SubmitOrder order;

    SubmitOrderCodeFocusListener(SubmitOrder order) {
        this.order = order;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        order.n_EditText = 2;
        return false;
    }
}
