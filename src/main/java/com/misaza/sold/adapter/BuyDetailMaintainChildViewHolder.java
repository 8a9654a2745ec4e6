/*
 * Caches the title view of one child row along with the BuyDetailMaintainChildAdapter that owns
 * it.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class BuyDetailMaintainChildViewHolder {
    final BuyDetailMaintainChildAdapter adapter;
    TextView title;

    BuyDetailMaintainChildViewHolder(BuyDetailMaintainChildAdapter adapter) {
        this.adapter = adapter;
    }
}
