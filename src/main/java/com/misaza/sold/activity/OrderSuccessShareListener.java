/*
 * Share callback for OrderSucessActivity. A click passes the activity's context and its
 * shareContents to ShareUtils.setWx.
 */
package com.misaza.sold.activity;

import com.misaza.sold.dialog.DialogShare.Share;
import com.misaza.sold.utils.ShareUtils;

class OrderSuccessShareListener implements Share {

	OrderSuccessShareListener(OrderSucessActivity activity) {
		this.activity = activity;
	}

	final OrderSucessActivity activity;

	@Override
	public void Click() {
		ShareUtils.setWx(activity.mContext, activity.shareContents);
	}

}
