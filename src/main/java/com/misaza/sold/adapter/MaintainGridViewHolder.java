/*
 * Holds the views of one MaintainGridViewAdapter cell. Its fields are public and are filled by
 * whoever creates it.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MaintainGridViewHolder {
	public ImageView arrowView;
	public ImageView badgeView;

	public LinearLayout bottomLayout;
	public ImageView iconView;

	public LinearLayout itemLayout;
	public TextView priceView;
	public TextView subtitleView;
	public TextView titleView;
	/**
	 * Back reference to the creating adapter, which this holder never reads itself.
	 */
	final MaintainGridViewAdapter adapter;

	MaintainGridViewHolder(MaintainGridViewAdapter adapter) {
		this.adapter = adapter;
	}
}
