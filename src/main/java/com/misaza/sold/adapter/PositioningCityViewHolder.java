/*
 * Holds the city text view of one PositioningSelectCityAdapter row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class PositioningCityViewHolder {
	TextView cityView;
	final PositioningSelectCityAdapter adapter;

	PositioningCityViewHolder(PositioningSelectCityAdapter adapter) {
		this.adapter = adapter;
	}
}
