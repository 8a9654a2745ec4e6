/*
 * Holds the views of one section shown as a grid, with its container, title and divider.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.views.GridViewForScrollView;

class GridSectionViewHolder {
	LinearLayout container;
	GridViewForScrollView gridView;
	TextView titleView;
	View divider;
}
