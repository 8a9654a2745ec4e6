/*
 * Holds the icon, name and check image views of one SelectPayAdapter row.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PayOptionViewHolder {
	ImageView checkView;
	ImageView iconView;
	TextView nameView;
	final SelectPayAdapter adapter;

	PayOptionViewHolder(SelectPayAdapter adapter) {
		this.adapter = adapter;
	}
}
