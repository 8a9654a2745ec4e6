/*
 * Holds the views of one section that shows a list, plus its title, subtitle and price texts.
 */
package com.misaza.sold.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.views.ListViewForScrollView;

class ListSectionViewHolder {
	LinearLayout container;
	ListViewForScrollView listView;
	TextView priceView;
	TextView subtitleView;
	TextView titleView;
}
