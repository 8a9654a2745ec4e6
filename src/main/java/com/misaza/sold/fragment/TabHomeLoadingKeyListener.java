/*
 * A dialog key listener that returns false for every key. Because of that it consumes nothing, and
 * the dialog's default key handling, including back, proceeds.
 */
package com.misaza.sold.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TabHomeLoadingKeyListener implements DialogInterface.OnKeyListener {
    final TabHomeFragment fragment;

    TabHomeLoadingKeyListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
