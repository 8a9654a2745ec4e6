package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.R;
import com.misaza.sold.bean.BusinessInfo;
import com.misaza.sold.dialog.CallServiceDialog;

/**
 * Click handler that opens a CallServiceDialog with the business's phone number in the
 * noTitle_dialog style; each click builds a new dialog.
 */
class SubmitOrderCallServiceClickListener implements View.OnClickListener {
    final SubmitOrder order;
    final BusinessInfo info;

    SubmitOrderCallServiceClickListener(SubmitOrder order, BusinessInfo info) {
        this.order = order;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        CallServiceDialog csDialog;

        csDialog = new CallServiceDialog(order.mContext, R.style.noTitle_dialog,
                info.getPhone());
        csDialog.show();
    }
}
