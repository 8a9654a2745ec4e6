/*
 * Event object whose public int type is the only payload posted with it.
 */
package com.misaza.sold.bean;

/**
 * 品牌选择菜单切换的通知(EventBus)
 */
public class TcNotify {
	public int type;

	public TcNotify(int type) {
		this.type = type;
	}
}
