/*
 * Holds the views of one MyRedPacketListAdapter row. There is a general set (root, detail, title,
 * amount, date, limit, status) and a second set whose names start with use, grouped with
 * useLayout.
 */
package com.misaza.sold.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyRedPacketViewHolder {
	TextView amountView;
	TextView dateView;
	LinearLayout detailLayout;
	TextView limitView;
	RelativeLayout rootLayout;
	TextView statusView;
	TextView titleView;
	RelativeLayout useLayout;
	TextView useAmountView;
	TextView useButtonView;
	TextView useDateView;
	TextView useNoteView;
	TextView useStatusView;
	TextView useTagView;
	TextView useTitleView;
	final MyRedPacketListAdapter adapter;

	MyRedPacketViewHolder(MyRedPacketListAdapter adapter) {
		this.adapter = adapter;
	}
}
