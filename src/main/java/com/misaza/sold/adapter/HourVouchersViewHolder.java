/*
 * Caches the title, subtitle, image and nested ListViewForScrollView of one voucher group row
 * along with the HourVouchersAdapter that owns it.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.views.ListViewForScrollView;

class HourVouchersViewHolder {
    final HourVouchersAdapter adapter;
    TextView title;
    TextView subtitle;
    ListViewForScrollView list;
    ImageView image;

    HourVouchersViewHolder(HourVouchersAdapter adapter) {
        this.adapter = adapter;
    }
}
