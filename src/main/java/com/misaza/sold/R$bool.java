/*
 * Holds the three boolean resource IDs, entries 0x7f090000 to 0x7f090002, as compile-time
 * constants.
 */
package com.misaza.sold;

public final class R$bool {
	public static final int default_circle_indicator_centered 		= 0x7f090000;
	
	public static final int default_circle_indicator_snap 			= 0x7f090001;
	
	public static final int default_underline_indicator_fades 		= 0x7f090002;


}
