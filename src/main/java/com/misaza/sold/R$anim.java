/*
 * Holds the integer IDs of the app's animation resources as compile-time constants, one public
 * static final int per animation, with no methods or mutable state. Each value follows the Android
 * resource ID layout of package byte, type byte and 16-bit entry: 2130968576 is 0x7f040000, so
 * package 0x7f, type 0x04, entry 0. Because these are constant variables, javac copies the numbers
 * into each class that reads them, so a changed ID only reaches callers that are recompiled.
 */
package com.misaza.sold;

public final class R$anim {

	public static final int activity_close = 2130968576;
	
	public static final int activity_lift_in = 2130968577;
	
	public static final int activity_lift_out = 2130968578;
	
	public static final int activity_open = 2130968579;
	
	public static final int activity_right_in = 2130968580;
	
	public static final int activity_right_out = 2130968581;
	
	public static final int base_loading_large_anim = 2130968582;
	
	public static final int custom_item_anim = 2130968583;
	
	public static final int dialog_enter = 2130968584;
	
	public static final int dialog_exit = 2130968585;
	
	public static final int dialog_gift_enter = 2130968586;
	
	public static final int layout_animation = 2130968587;
	
	public static final int loding = 2130968588;
	
	public static final int main_loading = 2130968589;
	
	public static final int progress_orange_round = 2130968590;
	
	public static final int progress_round = 2130968591;
	
	public static final int slide_in_from_bottom = 2130968592;
	
	public static final int slide_in_from_top = 2130968593;
	
	public static final int slide_out_to_bottom = 2130968594;
	
	public static final int slide_out_to_top = 2130968595;
	
	public static final int umeng_socialize_fade_in = 2130968596;
	
	public static final int umeng_socialize_fade_out = 2130968597;
	
	public static final int umeng_socialize_shareboard_animation_in = 2130968598;
	
	public static final int umeng_socialize_shareboard_animation_out = 2130968599;
	
	public static final int umeng_socialize_slide_in_from_bottom = 2130968600;
	
	public static final int umeng_socialize_slide_out_from_bottom = 2130968601;
	
	/**
	 * 2130968602 is 0x7f04001a, entry 26, so the entries run 0 through 26 in step with the
	 * alphabetical field order, 27 IDs in all.
	 */
	public static final int update_loading_progressbar_anim = 2130968602;
}
