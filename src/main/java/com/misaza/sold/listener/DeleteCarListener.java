/*
 * Declares a two-method callback contract, yes and no, both without arguments.
 */
package com.misaza.sold.listener;

public interface DeleteCarListener {
	void yes();
	void no();
}
