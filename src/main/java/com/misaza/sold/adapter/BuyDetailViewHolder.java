/*
 * Caches one group row's title and its nested ListViewForScrollView, along with the
 * BuyDetailAdapter that owns the row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

import com.misaza.sold.views.ListViewForScrollView;

class BuyDetailViewHolder {
    final BuyDetailAdapter adapter;
    TextView title;
    ListViewForScrollView list;

    BuyDetailViewHolder(BuyDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
