/*
 * Gives the raw resource beep a fixed int identifier that callers inline.
 */
package com.misaza.api;

public final class R$raw {
	public static final int beep = 2131034112;
}
