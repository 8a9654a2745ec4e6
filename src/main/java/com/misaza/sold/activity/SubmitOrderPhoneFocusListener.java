package com.misaza.sold.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the phone field as the last one touched by setting n_EditText to 1, so
 * SubmitOrderFocusTask does not refocus the code field; the touch is not consumed.
 */
class SubmitOrderPhoneFocusListener implements View.OnTouchListener {
    final SubmitOrder order;

    SubmitOrderPhoneFocusListener(SubmitOrder order) {
        this.order = order;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        order.n_EditText = 1;
        return false;
    }
}
