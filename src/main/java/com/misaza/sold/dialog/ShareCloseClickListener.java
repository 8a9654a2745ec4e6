/*
 * Closes the share dialog passed to the constructor when the view this listener is attached to is
 * clicked.
 */
package com.misaza.sold.dialog;

import android.view.View;

class ShareCloseClickListener implements View.OnClickListener {
    final DialogShare dialog;

    ShareCloseClickListener(DialogShare dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
