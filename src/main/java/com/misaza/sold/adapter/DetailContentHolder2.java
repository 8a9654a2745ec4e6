/*
 * Holds the title, subtitle and picture views of one detail row, plus the adapter passed in.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DetailContentHolder2 {
    final MainTaidDetialContentAdapter2 adapter;
    TextView titleText;
    TextView subText;
    ImageView picImage;

    DetailContentHolder2(MainTaidDetialContentAdapter2 adapter) {
        this.adapter = adapter;
    }
}
