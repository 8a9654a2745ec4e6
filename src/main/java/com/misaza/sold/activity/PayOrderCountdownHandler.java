/*
 * Redraws the payment countdown label from the activity's hours, minutes and seconds whenever a
 * message arrives. The message content is ignored.
 */
package com.misaza.sold.activity;

import android.os.Handler;
import android.os.Message;

class PayOrderCountdownHandler extends Handler {
	PayOrderCountdownHandler(PayOrderActivity activity) {
		this.activity = activity;
	}
	final PayOrderActivity activity;
	@Override
	public void handleMessage(Message msg) {
		// 时、分、秒各补足两位数字
		String str = activity.hours + ":" + activity.minutes + ":" + activity.seconds;
		// Every number is prefixed with 0, and then only its last two digits are kept. For
		// example, 5:3:12 becomes 05:03:012 and then 05:03:12.
		String str1 = str.replaceAll("(\\d+)", "0$1");
		String str2 = str1.replaceAll("0*(\\d{2})", "$1");
		activity.hot_end_time_show.setText("支付倒计时：" + str2);
	}
}
