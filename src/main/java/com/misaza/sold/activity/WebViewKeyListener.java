package com.misaza.sold.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dialog key listener that finishes the web screen and removes its cookies when Back is pressed
 * while the dialog shows; returning false still lets the dialog handle the key itself.
 */
class WebViewKeyListener implements DialogInterface.OnKeyListener {
    final WebViewActivity activity;

    WebViewKeyListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            activity.removeCookies();
        }
        return false;
    }
}
