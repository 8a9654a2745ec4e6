/*
 * An order pager that loads nothing: initDate is empty and only the context is stored.
 */
package com.misaza.sold.orderpager;

import android.content.Context;

import com.misaza.sold.base.BaseOrderPager;

public class WaitEvalutePager extends BaseOrderPager {

	public WaitEvalutePager(Context mContext) {
		super(mContext);
		this.mContext=mContext;
	}

	@Override
	public void initDate() {

	}
}
