/*
 * Runs the payment countdown. Each second it decrements activity.time, splits it into hours,
 * minutes and seconds on the activity, and signals updateHandler to redraw. When time reaches zero
 * it removes updateThread callbacks and runs PayOrderExpiredRunnable on the UI thread.
 */
package com.misaza.sold.activity;

import android.os.Message;

/**
 * 功能描述 倒计时线程
 * 
 */
class PayOrderCountdownThread implements Runnable {

	PayOrderCountdownThread(PayOrderActivity activity) {
		this.activity = activity;
	}

	final PayOrderActivity activity;

	@Override
	public void run() {
		while (activity.time > 0) {
			try {

				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 时间每次减少1秒
			activity.time--;
			// 将获取到的秒数传给小时
			activity.hours = (int) (activity.time / 3600);
			// 将秒数的 小时求出来 进行取余 就是分钟数
			activity.minutes = (int) ((activity.time - activity.hours * 3600) / 60);
			// 秒数能整除60 就不要秒了 所以可以去余
			activity.seconds = (int) (activity.time - activity.hours * 3600 - activity.minutes * 60);
			// 每隔1秒将最新的 更新界面
			Message msg = activity.updateHandler.obtainMessage();
			activity.updateHandler.sendMessage(msg);
			if (activity.time == 0) {
				activity.updateHandler.removeCallbacks(activity.updateThread);
				activity.runOnUiThread(new PayOrderExpiredRunnable(this));
			}
		}
	}

}
