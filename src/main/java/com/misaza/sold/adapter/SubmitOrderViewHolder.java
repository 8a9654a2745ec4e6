/*
 * Caches the badge and photo images and the three text views of one order row along with the
 * SubmitOrderAdapter that owns it.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SubmitOrderViewHolder {
    final SubmitOrderAdapter adapter;
    ImageView badge;
    TextView title;
    TextView subtitle;
    TextView status;
    TextView price;
    ImageView photo;

    SubmitOrderViewHolder(SubmitOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
