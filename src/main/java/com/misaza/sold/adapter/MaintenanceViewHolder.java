/*
 * Holds the icon, name and value views of one MaintenanceAdapter row, and keeps that adapter.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MaintenanceViewHolder {
	ImageView iconView;
	TextView nameView;
	TextView valueView;
	final MaintenanceAdapter adapter;

	MaintenanceViewHolder(MaintenanceAdapter adapter) {
		this.adapter = adapter;
	}
}
