/*
 * Broadcast receiver bound to a PayOrderActivity: on the "com.misaza.sold.wxpay" action, it opens
 * the payment success screen and then finishes that activity.
 */
package com.misaza.sold.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//监听微信支付回调，进入支付成功界面
public class WXPaySucessReceiver extends BroadcastReceiver{
	final PayOrderActivity activity;
	
	
	public WXPaySucessReceiver(PayOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if("com.misaza.sold.wxpay".equals(intent.getAction())){
			activity.lauchPaySuccessActivity();
			activity.finish();
		}
	}
	
};
