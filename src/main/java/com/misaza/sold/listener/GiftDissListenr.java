/*
 * Declares a single callback method, diss, taking no arguments and returning nothing.
 */
package com.misaza.sold.listener;

public interface GiftDissListenr {
	public void diss();
}
