/*
 * Handler tied to one feedback activity: a message with what == 1 closes that activity, and every
 * other message is ignored.
 */
package com.misaza.sold.activity;

import android.os.Handler;
import android.os.Message;

class FeedBackHandler extends Handler {

	FeedBackHandler(FeedBackActivity activity) {
		this.activity = activity;
	}

	final FeedBackActivity activity;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// 提交成功后关闭反馈页
				activity.finish();
				break;
		}
	}

}
