/*
 * Holds the name and price views of one ProdecutAdapter row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class ProductViewHolder {
	TextView nameView;
	TextView priceView;
	final ProdecutAdapter adapter;

	ProductViewHolder(ProdecutAdapter adapter) {
		this.adapter = adapter;
	}
}
