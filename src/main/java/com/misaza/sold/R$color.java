/*
 * Holds the IDs of the app's color resources as compile-time int constants under package byte 0x7f
 * and type byte 0x0a, running from background_color at 0x7f0a0000 to vpi__light_theme at
 * 0x7f0a0068. The ints are IDs, not ARGB values; the colors themselves come from the packaged
 * resources when code resolves an ID. Names that look like hex codes, such as color_03a9f3, are
 * only identifiers, and nothing in this class ties them to the stored color. gray_2 is written
 * with the 0X prefix, which Java reads exactly like 0x.
 */
package com.misaza.sold;

public final class R$color {
	public static final int background_color 						= 0x7f0a0000;
	
	public static final int background_tab_pressed 					= 0x7f0a0001;

	public static final int	base_main_bg_color						=0x7f0a0002;
	
	public static final int	bg_common							=0x7f0a0003;
	public static final int biz_plugin_weather_text1				= 0x7f0a0004;
	
	public static final int black 									= 0x7f0a0005;

	public static final int black_1 =0x7f0a0006;
	/**  蓝色 
	 */
	public static final int blue 									= 0x7f0a0007;
	/**  按压 蓝色 
	 */
	public static final int blue_press								= 0x7f0a0008;
	public static final int city_divider_color 						= 0x7f0a0009;
	
	public static final int city_hot_color 							= 0x7f0a000a;
	/**  城市标题 
	 */
	public static final int city_title								 = 0x7f0a000b;

	/**
	 * The color_ IDs are numbered in the character order of their names, so color_F8F8F8, with
	 * capital letters, takes 0x14 ahead of color_a at 0x15, while color_f with a lower-case f is
	 * 0x21.
	 */
	public static final int color_000000							 =0x7f0a000c;

	public static final int color_03a9f3							=0x7f0a000d;

	public static final int color_1b92d4							=0x7f0a000e;

	public static final int color_2c2c2c							=0x7f0a000f;

	public static final int color_2e2e2f							=0x7f0a0010;

	public static final int color_2f2f2e							=0x7f0a0011;

	public static final int color_666666							=0x7f0a0012;

	public static final int color_999999							=0x7f0a0013;

	public static final int color_F8F8F8							=0x7f0a0014;
	
	public static final int color_cccccc							=0x7f0a001a;

	public static final int color_e13b24							=0x7f0a001e;

	public static final int color_e2a275							=0x7f0a001f;

	public static final int color_e5e5e5							=0x7f0a0020;
	
	public static final int color_f45220							=0x7f0a0022;

	public static final int color_f6f6f6							=0x7f0a0023;

	public static final int color_f7f7f7							=0x7f0a0024;

	public static final int color_fafafa							=0x7f0a0025;

	public static final int color_fd8a52  							=0x7f0a0026;

	/**
	 * color_c2a275 (0x19), color_b99462 (0x17) and the short names after them are listed out of
	 * numeric order; entries 0x15 through 0x21 interleave them, for example color_b at 0x16,
	 * color_b99462 at 0x17 and color_c at 0x18.
	 */
	public static final int color_c2a275							=0x7f0a0019;

	public static final int color_b99462							=0x7f0a0017;

	public static final int color_a									=0x7f0a0015;

	public static final int color_b									=0x7f0a0016;

	public static final int color_c									=0x7f0a0018;

	public static final int color_d									=0x7f0a001b;

	public static final int color_e									=0x7f0a001d;

	public static final int color_f									=0x7f0a0021;

	public static final int color_fe5722							=0x7f0a0027;

	/**
	 * color_fe5722 (0x27) and color_ff5621 (0x28) are separate entries despite their similar
	 * names, so swapping one for the other in code changes which resource is read.
	 */
	public static final int color_ff5621 							= 0x7f0a0028;
	
	public static final int color_dedede							=0x7f0a001c;
	
	public static final int color_ff6433							=0x7f0a0029;

	public static final int color_fffcf6							=0x7f0a002a;

	public static final int color_ffffff							=0x7f0a002b;

	public static final int color_g									=0x7f0a002c;
	
	/**
	 * color_white (0x2d) is a different entry from white (0x64) and white_1 (0x65); each name
	 * resolves to its own resource.
	 */
	public static final int color_white								= 0x7f0a002d;
	
	public static final int date_color 								= 0x7f0a002e;
	
	public static final int default_circle_indicator_fill_color 	= 0x7f0a002f;
	
	public static final int default_circle_indicator_page_color 	= 0x7f0a0030;
	
	public static final int default_circle_indicator_stroke_color 	= 0x7f0a0031;
	
	public static final int default_underline_indicator_selected_color = 0x7f0a0032;
	
	public static final int dynamicbox_exception_button_color 		= 0x7f0a0033;
	
	public static final int dynamicbox_exception_button_color_second = 0x7f0a0034;
	
	public static final int dynamicbox_exception_message_color 		= 0x7f0a0035;
	
	public static final int dynamicbox_exception_title_color 		= 0x7f0a0036;

	/**  灰色 
	 */
	public static final int gray_2						 
	=0X7f0a0037;
	
	public static final int green_2 						= 0x7f0a0038;
	
	public static final int half_transparent 						= 0x7f0a0039;
	
	public static final int hot3 									= 0x7f0a003a;
	
	public static final int item_bg									= 0x7f0a003b;
	
	public static final int list_view_bg_color						= 0x7f0a003c;
	
	public static final int location_city_hint 						= 0x7f0a003d;

	public static final int orange									=0x7f0a003e;

	public static final int orange_1  								=0x7f0a003f;
	
	public static final int orange_light							= 0x7f0a0040;
	
	public static final int pop_text_color							= 0x7f0a0041;
	
	public static final int progress_fg_bottom 						= 0x7f0a0042;
	
	public static final int progress_fg_top 						= 0x7f0a0043;
	
	public static final int province_line_border					= 0x7f0a0044;
	
	public static final int red 									= 0x7f0a0045;
	
	public static final int short_description_color					= 0x7f0a0046;
	
	public static final int splash_notification_bg					= 0x7f0a0047;
	
	
	public static final int tab_text_color 							= 0x7f0a0048;
	
	public static final int tab_text_default 						= 0x7f0a0049;
	
	public static final int tb_munion_item_force 					= 0x7f0a004a;
	
	public static final int text_content_black						= 0x7f0a004b;
	
	public static final int title_bg 								= 0x7f0a004c;
	
	public static final int translucent_background 					= 0x7f0a004d;
	
	public static final int transparent 							= 0x7f0a004e;
	
	public static final int umeng_socialize_color_group 			= 0x7f0a004f;
	
	public static final int umeng_socialize_comments_bg 			= 0x7f0a0050;
	
	public static final int umeng_socialize_divider 				= 0x7f0a0051;
	
	public static final int umeng_socialize_edit_bg 				= 0x7f0a0052;
	
	public static final int umeng_socialize_grid_divider_line 		= 0x7f0a0053;
	
	public static final int umeng_socialize_list_item_bgcolor 		= 0x7f0a0054;
	
	public static final int umeng_socialize_list_item_textcolor 	= 0x7f0a0055;
	
	public static final int umeng_socialize_text_friends_list 		= 0x7f0a0056;
	
	public static final int umeng_socialize_text_share_content 		= 0x7f0a0057;
	public static final int 	umeng_socialize_text_time 			= 0x7f0a0058;
	
	public static final int umeng_socialize_text_title 				= 0x7f0a0059;

	public static final int umeng_socialize_text_ucenter 			= 0x7f0a005a;
	
	public static final int umeng_socialize_ucenter_bg 				= 0x7f0a005b;
	
	public static final int vpi__background_holo_dark 				= 0x7f0a005c;
	
	public static final int vpi__background_holo_light 				= 0x7f0a005d;
	
	public static final int vpi__bright_foreground_disabled_holo_dark 	= 0x7f0a005e;
	
	public static final int vpi__bright_foreground_disabled_holo_light 	= 0x7f0a005f;
	
	public static final int vpi__bright_foreground_holo_dark 		= 0x7f0a0060;
	
	public static final int vpi__bright_foreground_holo_light 		= 0x7f0a0061;
	
	public static final int vpi__bright_foreground_inverse_holo_dark 	= 0x7f0a0062;
	
	public static final int vpi__bright_foreground_inverse_holo_light 	= 0x7f0a0063;
	
	/**
	 * vpi__dark_theme and vpi__light_theme take entries 0x67 and 0x68, after white, white_1 and
	 * yello (0x64 to 0x66), although by name they would sit among the other vpi__ entries at 0x5c
	 * to 0x63.
	 */
	public static final int vpi__dark_theme 						= 0x7f0a0067;
	
	public static final int vpi__light_theme 						= 0x7f0a0068;
	
	public static final int white 									= 0x7f0a0064;

	public static final int white_1 								= 0x7f0a0065;
	
	public static final int yello 									= 0x7f0a0066;


}
