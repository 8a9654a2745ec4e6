/*
 * Caches the title view of one child row along with the BuyDetailChildAdapter that owns it.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class BuyDetailChildViewHolder {
    final BuyDetailChildAdapter adapter;
    TextView title;

    BuyDetailChildViewHolder(BuyDetailChildAdapter adapter) {
        this.adapter = adapter;
    }
}
