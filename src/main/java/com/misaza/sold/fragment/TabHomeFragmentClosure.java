package com.misaza.sold.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TabHomeFragmentClosure implements DialogInterface.OnKeyListener {
    final TabHomeFragment fragment;

    TabHomeFragmentClosure(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
