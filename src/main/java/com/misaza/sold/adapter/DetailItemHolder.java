/*
 * Holds the name, value and unit texts and the divider of one detail row, plus its adapter.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.TextView;

class DetailItemHolder {
    final MainTaidDetialItemAdapter adapter;
    TextView nameText;
    TextView valueText;
    TextView unitText;
    View divider;

    DetailItemHolder(MainTaidDetialItemAdapter adapter) {
        this.adapter = adapter;
    }
}
