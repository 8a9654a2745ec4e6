/*
 * Closes the confirm dialog passed to the constructor when the view this listener is attached to
 * is clicked.
 */
package com.misaza.sold.dialog;

import android.view.View;

class SureCloseClickListener implements View.OnClickListener {
    final DialogSure dialog;

    SureCloseClickListener(DialogSure dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
