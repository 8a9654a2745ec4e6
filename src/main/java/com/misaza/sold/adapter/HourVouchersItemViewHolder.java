/*
 * Caches the title, subtitle and divider of one voucher item row along with the
 * HourVouchersItemAdapter that owns it.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.TextView;

class HourVouchersItemViewHolder {
    final HourVouchersItemAdapter adapter;
    TextView title;
    TextView subtitle;
    View divider;

    HourVouchersItemViewHolder(HourVouchersItemAdapter adapter) {
        this.adapter = adapter;
    }
}
