/*
 * Holds three static final int constants with consecutive values, one per indicator setting.
 */
package com.misaza.sold;

public final class R$integer {
	public static final int default_circle_indicator_orientation = 0x7f0c0000;
	public static final int default_underline_indicator_fade_delay = 0x7f0c0001;
	public static final int default_underline_indicator_fade_length = 0x7f0c0002;
	
 }
