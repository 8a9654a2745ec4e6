/*
 * Closes the gift dialog passed to the constructor when the view this listener is attached to is
 * clicked.
 */
package com.misaza.sold.dialog;

import android.view.View;

class GiftCloseClickListener implements View.OnClickListener {
    final GiftDialog dialog;

    GiftCloseClickListener(GiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
