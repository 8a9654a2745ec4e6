/*
 * Plain holder grouping one list row's title, subtitle, price, picture and container views.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ListItemHolder {
    TextView titleText;
    TextView subText;
    TextView priceText;
    ImageView picImage;
    LinearLayout container;
}
