/*
 * Applies countdown messages to HourVouchersDetail on its Looper's thread. What 0 carries the
 * remaining seconds and refreshes the end-time text; what 1 marks the product expired, disables
 * the pay button and greys it.
 */
package com.misaza.sold.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.misaza.api.utils.DateUtil;
import com.misaza.sold.R;

class CountdownHandler extends Handler {

	CountdownHandler(HourVouchersDetail activity){
		this.activity = activity;
	}

	final HourVouchersDetail activity;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// obj must be a non-null Integer, or the cast and unboxing fail.
				int i = (Integer) msg.obj;
				// 拼接商品下架倒计时字符串
				String countDown = String.format(activity.getResources().getString(R.string.product_will_close), DateUtil.formatTime(i, 4));
				activity.tv_detial_endtime.setText(countDown);
				break;
			case 1:
				activity.tv_detial_endtime.setText("该商品已过期");
				activity.tv_go_pay2.setEnabled(false);
				activity.tv_go_pay2.setBackgroundColor(Color.parseColor("#e5e5e5"));
				break;
		}
	}

}
