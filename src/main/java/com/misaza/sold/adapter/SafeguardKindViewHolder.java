/*
 * Holds the name view of one SafeguardKindAdapter row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class SafeguardKindViewHolder {
	TextView nameView;
	final SafeguardKindAdapter adapter;

	SafeguardKindViewHolder(SafeguardKindAdapter adapter) {
		this.adapter = adapter;
	}
}
