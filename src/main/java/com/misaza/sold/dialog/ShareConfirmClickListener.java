/*
 * Runs the DialogShare's share callback on a confirm tap and then dismisses the dialog; if
 * CheckUtil finds no callback, the tap does nothing and the dialog stays open.
 */
package com.misaza.sold.dialog;

import android.view.View;

import com.misaza.sold.utils.CheckUtil;

class ShareConfirmClickListener implements View.OnClickListener {
    final DialogShare dialog;

    ShareConfirmClickListener(DialogShare dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!CheckUtil.isEmpty(dialog.shareCallback)) {
            dialog.shareCallback.Click();
            dialog.dismiss();
        }
    }
}
