/*
 * Holds the title, date and amount views of one MyAcountListAdapter row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class MyAccountViewHolder {
	TextView amountView;
	TextView dateView;
	TextView titleView;
	final MyAcountListAdapter adapter;

	MyAccountViewHolder(MyAcountListAdapter adapter) {
		this.adapter = adapter;
	}
}
