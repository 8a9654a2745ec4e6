/*
 * Holds the pay button and the order number, date, price and status views of one
 * MyOrderNoPayAdapter row.
 */
package com.misaza.sold.adapter;

import android.widget.Button;
import android.widget.TextView;

class MyOrderNoPayViewHolder {
	Button payButton;
	TextView dateView;
	TextView orderNoView;
	TextView priceView;
	TextView statusView;
	final MyOrderNoPayAdapter adapter;

	MyOrderNoPayViewHolder(MyOrderNoPayAdapter adapter) {
		this.adapter = adapter;
	}
}
