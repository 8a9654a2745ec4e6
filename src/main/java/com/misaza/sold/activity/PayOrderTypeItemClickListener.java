/*
 * Changes the selected payment type when a row is tapped. Tapping the row that is already selected
 * does nothing. With exactly two entries, the tapped one becomes selected, the other is cleared,
 * and payType is copied from the tapped entry.
 */
package com.misaza.sold.activity;

import android.view.View;
import android.widget.AdapterView;

class PayOrderTypeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	PayOrderTypeItemClickListener(PayOrderActivity activity) {
		this.activity = activity;
	}

	final PayOrderActivity activity;

	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		if (!activity.payTypeBeanList.get(position).getIsSelect()) {
			// If the list does not hold exactly two entries, no selection changes, but the adapter
			// is still notified.
			if (position == 0 && activity.payTypeBeanList.size() == 2) {
				activity.payType = activity.payTypeBeanList.get(0).getPayType();
				activity.payTypeBeanList.get(0).setIsSelect(true);
				activity.payTypeBeanList.get(1).setIsSelect(false);
			} else if (position == 1 && activity.payTypeBeanList.size() == 2) {
				activity.payType = activity.payTypeBeanList.get(1).getPayType();
				activity.payTypeBeanList.get(0).setIsSelect(false);
				activity.payTypeBeanList.get(1).setIsSelect(true);
			}

			activity.selectPayAdapter.notifyDataSetChanged();
		}

	}
}
