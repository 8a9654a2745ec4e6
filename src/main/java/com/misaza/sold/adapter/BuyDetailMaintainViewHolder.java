/*
 * Caches one group row's title and its nested ListViewForScrollView, along with the
 * BuyDetailMaintainAdapter that owns the row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

import com.misaza.sold.views.ListViewForScrollView;

class BuyDetailMaintainViewHolder {
    final BuyDetailMaintainAdapter adapter;
    TextView title;
    ListViewForScrollView list;

    BuyDetailMaintainViewHolder(BuyDetailMaintainAdapter adapter) {
        this.adapter = adapter;
    }
}
