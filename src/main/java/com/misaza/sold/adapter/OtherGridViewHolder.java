/*
 * Holds the icon, badge, title and price views of one OtherGridViewAdapter cell; all its view
 * fields are public.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OtherGridViewHolder {
	public ImageView badgeView;
	public ImageView iconView;
	public TextView priceView;
	public TextView titleView;
	final OtherGridViewAdapter adapter;

	OtherGridViewHolder(OtherGridViewAdapter adapter) {
		this.adapter = adapter;
	}
}
