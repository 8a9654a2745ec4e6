/*
 * Handles messages for AddMotorcycleTypeActivity on the thread of the Looper it was created on:
 * what 1 calls sendHomeHandler, and other values are ignored.
 */
package com.misaza.sold.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 保存、修改或删除车型成功后，通知首页刷新并关闭页面
 */
class AddCarTypeHandler extends Handler {
	final AddMotorcycleTypeActivity activity;

	AddCarTypeHandler(AddMotorcycleTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.sendHomeHandler();
				break;
		}
	}
}
