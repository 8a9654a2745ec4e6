/*
 * Holds the title, subtitle and picture views of one detail row, plus the adapter passed in.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DetailContentHolder {
    final MainTaidDetialContentAdapter adapter;
    TextView titleText;
    TextView subText;
    ImageView picImage;

    DetailContentHolder(MainTaidDetialContentAdapter adapter) {
        this.adapter = adapter;
    }
}
