/*
 * Holder for one sale row's text, picture, container, TcSaleView, GridLayout and divider views.
 */
package com.misaza.sold.adapter;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.views.TcSaleView;

class SaleItemHolder {
    TextView titleText;
    TextView subText;
    TextView priceText;
    TextView tagText;
    ImageView picImage;
    RelativeLayout container;
    TcSaleView saleView;
    GridLayout gridLayout;
    View divider;
}
