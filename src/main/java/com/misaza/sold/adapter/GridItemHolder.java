/*
 * Groups the views of one grid-style row: title, subtitle, price, picture, container, grid and
 * divider, with no behavior.
 */
package com.misaza.sold.adapter;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GridItemHolder {
    TextView titleText;
    TextView subText;
    TextView priceText;
    ImageView picImage;
    LinearLayout container;
    GridLayout gridLayout;
    View divider;
}
