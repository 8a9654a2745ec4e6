/*
 * Holds the Android resource ID constant that code uses to reference a raw resource.
 */
package com.misaza.sold;

public final class R$raw {
	public static final int beep = 0x7f050000;
}
