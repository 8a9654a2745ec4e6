/*
 * Counts down on a background thread from the given number of seconds. Each second it posts the
 * remaining count to the activity's updateHandler as a what 0 message, and then sends one what 1
 * message at the end.
 */
package com.misaza.sold.activity;

import android.os.Message;

class MainTainInfoCountdownThread implements Runnable {
	public MainTainInfoCountdownThread(MainTainInfoActivity activity, int second) {
		this.activity = activity;
		this.mSecond = second;
		elapsed = 0;
	}

	final MainTainInfoActivity activity;
	private int mSecond, elapsed;

	@Override
	public void run() {
		// With second 3 it sends 2, 1 and 0 and then what 1. With zero or less it sends only what
		// 1.
		while (mSecond > 0) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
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
