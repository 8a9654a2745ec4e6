/*
 * Runs the Alipay PayTask payment with the given payInfo on whatever thread executes this
 * Runnable. It then hands the raw result string to the activity's mHandler.
 */
package com.misaza.sold.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayOrderAlipayRunnable implements Runnable {

	PayOrderAlipayRunnable(PayOrderActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	final PayOrderActivity activity;
	final String payInfo;

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		final String result = alipay.pay(payInfo);

		// The result goes in obj with what 1, so it is handled on the handler's thread and not on
		// the thread that ran the payment.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.mHandler.sendMessage(msg);
	}

}
