/*
 * Maps integer resource names to fixed int identifiers, which callers inline as compile-time
 * constants.
 */
package com.misaza.api;

public final class R$integer {

	public static final int default_circle_indicator_orientation = 2131492864;
	public static final int default_underline_indicator_fade_delay = 2131492865;
	public static final int default_underline_indicator_fade_length = 2131492866;
}
