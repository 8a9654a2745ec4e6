/*
 * Holds the name, price and count views of one OtherProductAdapter row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class OtherProductViewHolder {
	TextView countView;
	TextView nameView;
	TextView priceView;
	final OtherProductAdapter adapter;

	OtherProductViewHolder(OtherProductAdapter adapter) {
		this.adapter = adapter;
	}
}
