/*
 * Counts down from the given seconds, sleeping one second per step and sending what 0 with the
 * remaining count through the activity's updateHandler, then sends what 1 at the end. Starting at
 * 3 sends 2, 1, 0, then what 1; a start of 0 or less sends only what 1.
 */
package com.misaza.sold.activity;

import android.os.Message;

class CountdownRunnable implements Runnable {
	public CountdownRunnable(HourVouchersDetail activity, int second) {
		this.activity = activity;
		this.mSecond = second;
	}

	final HourVouchersDetail activity;
	private int mSecond;

	@Override
	public void run() {
		while (mSecond > 0) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt only ends the current sleep early; the loop keeps counting.
				e.printStackTrace();
			}
			mSecond -= 1;
			// 每隔1秒将最新的 更新界面
			Message msg = Message.obtain();
			msg.what = 0;
			msg.obj = mSecond;
			activity.updateHandler.sendMessage(msg);
		}
		Message msg = Message.obtain();
		// 发送一个消息
		msg.what = 1;
		activity.updateHandler.sendMessage(msg);
	}
}
