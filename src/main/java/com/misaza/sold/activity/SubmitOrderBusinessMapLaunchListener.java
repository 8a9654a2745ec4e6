/*
 * Click handler that opens MapActivity at the business's coordinates and passes along the
 * business's address and customer name.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.bean.BusinessInfo;

class SubmitOrderBusinessMapLaunchListener implements View.OnClickListener {
    final SubmitOrder order;
    final BusinessInfo info;

    SubmitOrderBusinessMapLaunchListener(SubmitOrder order, BusinessInfo info) {
        this.order = order;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // Both coordinates must be strictly positive; a zero, unset or negative latitude or
        // longitude makes the click do nothing.
        if (info.getLatitude() > 0 && info.getLongitude() > 0) {
            Intent i = new Intent(order.mContext, MapActivity.class);
            i.putExtra("currentlat", info.getLatitude());
            i.putExtra("currentlon", info.getLongitude());
            i.putExtra("businessAddress",
                    info.getAddress());
            i.putExtra("businessName",
                    info.getCustomer());

            order.startActivity(i);
        }
    }
}
