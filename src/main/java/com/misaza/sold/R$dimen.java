/*
 * Holds the IDs of the app's dimension resources as compile-time int constants under package byte
 * 0x7f and type byte 0x07, from activity_horizontal_margin at 0x7f070000 to the last field at
 * 0x7f07008c. The ints are IDs only; the sizes and their units live in the packaged resources and
 * are read through the Android Resources API, for example getDimensionPixelSize, which returns
 * pixels. Numbers inside names such as dp_10 or textsize_22 are part of the identifier, not the
 * stored size. Entry numbers here rise with the plain character order of the names, which puts
 * dp_10 before dp_2, as traced below.
 */
package com.misaza.sold;

public final class R$dimen {
	/**
	 * activity_horizontal_margin is entry 0 and activity_vertical_margin entry 1, matching 'h'
	 * sorting before 'v'.
	 */
	public static final int activity_horizontal_margin                                                  = 0x7f070000;

	public static final int activity_vertical_margin                                                    = 0x7f070001;

	/**
	 * alphabet_size (0x02) comes before every api_ field because "al" sorts before "ap".
	 */
	public static final int alphabet_size                                                               = 0x7f070002;
	public static final int api_font_size_dialog                                                        = 0x7f070003;
	public static final int api_font_size_dialog_title                                                  = 0x7f070004;
	public static final int api_font_size_l                                                             = 0x7f070005;
	public static final int api_font_size_m                                                             = 0x7f070006;
	public static final int api_font_size_s                                                             = 0x7f070007;

	/**
	 * api_font_size_s14 is 0x08, one above api_font_size_s at 0x07, since a name that is a prefix
	 * of another sorts first; the same holds for api_space_large (0x0e) and api_space_large_h
	 * (0x0f).
	 */
	public static final int api_font_size_s14                                                             = 0x7f070008;


	/**
	 * api_height_large, api_height_medium and api_height_small take 0x09 to 0x0b in the order
	 * large, medium, small, the alphabetical order of those words rather than any order by size.
	 */
	public static final int api_height_large                                                            = 0x7f070009;
	public static final int api_height_medium                                                           = 0x7f07000a;
	public static final int api_height_small                                                            = 0x7f07000b;
	public static final int api_indicator_size                                                          = 0x7f07000c;

	public static final int api_indicator_step_width                                                    = 0x7f07000d;

	public static final int api_space_large                                                             = 0x7f07000e;

	public static final int api_space_large_h                                                           = 0x7f07000f;
	public static final int api_space_medium                                                            = 0x7f070010;
	public static final int api_space_medium_h                                                          = 0x7f070011;

	public static final int api_space_small                                                             = 0x7f070012;

	public static final int api_space_small_h                                                           = 0x7f070013;

	public static final int api_width_large                                                             = 0x7f070014;
	public static final int api_width_medium                                                            = 0x7f070015;
	public static final int api_width_small                                                             = 0x7f070016;
	/**
	 * The two biz_plugin_weather_selectcity_ fields at 0x17 and 0x18 follow api_width_small (0x16)
	 * and precede blade_view_text_size (0x19), since "group" sorts before "item" and "bi" before
	 * "bl".
	 */
	public static final int biz_plugin_weather_selectcity_group_item_padding                            = 0x7f070017;
	public static final int biz_plugin_weather_selectcity_item_textsize                                 = 0x7f070018;

	public static final int blade_view_text_size                                                        = 0x7f070019;

	/**
	 * The cds_ fields run from cds_btn_height_60 at 0x1a to cds_tv_width at 0x3b, 34 consecutive
	 * entries.
	 */
	public static final int cds_btn_height_60                                                           = 0x7f07001a;

	public static final int cds_btn_width_160                                                           = 0x7f07001b;

	public static final int cds_btn_width_190                                                           = 0x7f07001c;

	/**
	 * The digits in these names are compared as characters, so cds_height_350 gets 0x20 and
	 * cds_height_50 the higher 0x21: '3' sorts before '5' regardless of the numeric value.
	 */
	public static final int cds_height_120                                                              = 0x7f07001d;

	public static final int cds_height_150                                                              = 0x7f07001e;

	public static final int cds_height_285                                                              = 0x7f07001f;

	public static final int cds_height_350                                                              = 0x7f070020;

	public static final int cds_height_50                                                               = 0x7f070021;

	public static final int cds_height_70                                                               = 0x7f070022;

	public static final int cds_height_98                                                               = 0x7f070023;

	public static final int cds_line_height_20                                                          = 0x7f070024;

	public static final int cds_margin_left_32                                                          = 0x7f070025;

	public static final int cds_margin_left_35                                                          = 0x7f070026;

	public static final int cds_margin_left_80                                                          = 0x7f070027;

	public static final int cds_padding_20                                                              = 0x7f070028;

	public static final int cds_padding_30                                                              = 0x7f070029;

	public static final int cds_padding_40                                                              = 0x7f07002a;
	public static final int cds_padding_48                                                              = 0x7f07002b;
	public static final int cds_padding_80                                                              = 0x7f07002c;
	/**
	 * cds_padding_top_24 (0x2d) precedes cds_paddingtop_10 (0x2e) because '_' (0x5f) sorts before
	 * 't' (0x74); the two spellings are separate resources with separate IDs.
	 */
	public static final int cds_padding_top_24                                                          = 0x7f07002d;
	public static final int cds_paddingtop_10                                                           = 0x7f07002e;
	public static final int cds_paddingtop_50                                                           = 0x7f07002f;
	/**
	 * cds_textsize_ runs from 0x30 (cds_textsize_20) to 0x3a (cds_textsize_76); all of these are
	 * two-digit names, so their character order matches numeric order here.
	 */
	public static final int cds_textsize_20                                                             = 0x7f070030;

	public static final int cds_textsize_24                                                             = 0x7f070031;
	public static final int cds_textsize_26                                                             = 0x7f070032;
	public static final int cds_textsize_28                                                             = 0x7f070033;
	public static final int cds_textsize_32                                                             = 0x7f070034;
	public static final int cds_textsize_36                                                             = 0x7f070035;
	public static final int cds_textsize_38                                                             = 0x7f070036;
	public static final int cds_textsize_46                                                             = 0x7f070037;
	public static final int cds_textsize_50                                                             = 0x7f070038;

	public static final int cds_textsize_60                                                             = 0x7f070039;
	public static final int cds_textsize_76                                                             = 0x7f07003a;
	public static final int cds_tv_width                                                                = 0x7f07003b;

	public static final int commot_divider_height                                                       = 0x7f07003c;
	/**
	 * default_circle_indicator_radius (0x3d) and default_circle_indicator_stroke_width (0x3e) come
	 * before default_gap (0x3f) because 'c' precedes 'g'.
	 */
	public static final int default_circle_indicator_radius                                             = 0x7f07003d;
	public static final int default_circle_indicator_stroke_width                                       = 0x7f07003e;
	public static final int default_gap                                                                 = 0x7f07003f;
	/**
	 * The dp_ fields occupy 0x40 to 0x61, 34 entries; dp_1 is 0x40 and dp_10 follows at 0x41, and
	 * dp_2 only appears at 0x4b after dp_19 at 0x4a, because names are ordered character by
	 * character.
	 */
	public static final int dp_1                                                                        = 0x7f070040;

	public static final int dp_10                                                                       = 0x7f070041;
	public static final int dp_11                                                                       = 0x7f070042;
	public static final int dp_12                                                                       = 0x7f070043;
	public static final int dp_13                                                                       = 0x7f070044;
	public static final int dp_14                                                                       = 0x7f070045;
	public static final int dp_15                                                                       = 0x7f070046;
	public static final int dp_16                                                                       = 0x7f070047;
	public static final int dp_17                                                                       = 0x7f070048;
	public static final int dp_18                                                                       = 0x7f070049;
	public static final int dp_19                                                                       = 0x7f07004a;
	public static final int dp_2                                                                        = 0x7f07004b;
	public static final int dp_20                                                                       = 0x7f07004c;
	public static final int dp_21                                                                       = 0x7f07004d;

	/**
	 * The class declares no dp_23 or dp_24, so dp_25 takes 0x4f right after dp_22 at 0x4e; entry
	 * numbers depend on which names are present, not on the number in the name.
	 */
	public static final int dp_22                                                                       = 0x7f07004e;
	public static final int dp_25                                                                       = 0x7f07004f;
	public static final int dp_26                                                                       = 0x7f070050;
	public static final int dp_27                                                                       = 0x7f070051;
	public static final int dp_28                                                                       = 0x7f070052;
	public static final int dp_29                                                                       = 0x7f070053;
	public static final int dp_3                                                                        = 0x7f070054;
	public static final int dp_30                                                                       = 0x7f070055;
	public static final int dp_35                                                                       = 0x7f070056;
	public static final int dp_4                                                                        = 0x7f070057;
	public static final int dp_40                                                                       = 0x7f070058;
	public static final int dp_45                                                                       = 0x7f070059;
	public static final int dp_46                                                                       = 0x7f07005a;
	public static final int dp_5                                                                        = 0x7f07005b;
	public static final int dp_50                                                                       = 0x7f07005c;
	public static final int dp_6                                                                        = 0x7f07005d;
	public static final int dp_60                                                                       = 0x7f07005e;
	public static final int dp_7                                                                        = 0x7f07005f;

	public static final int dp_8                                                                        = 0x7f070060;
	public static final int dp_9                                                                        = 0x7f070061;
	public static final int exception_loading_contentsize                                               = 0x7f070062;
	public static final int exception_loading_size                                                      = 0x7f070063;
	/**
	 * The eight fours_ fields fill 0x64 to 0x6b; fours_lv_item1_height1 and fours_lv_item1_height2
	 * at 0x66 and 0x67 differ only in their final digit.
	 */
	public static final int fours_item_button_height                                                    = 0x7f070064;
	public static final int fours_item_left                                                             = 0x7f070065;
	public static final int fours_lv_item1_height1                                                      = 0x7f070066;
	public static final int fours_lv_item1_height2                                                      = 0x7f070067;
	public static final int fours_matin                                                                 = 0x7f070068;
	public static final int fours_tv1_height                                                            = 0x7f070069;
	public static final int fours_tv1_paddingleft                                                       = 0x7f07006a;

	public static final int fours_tv2_height                                                            = 0x7f07006b;
	public static final int gongshiquan_lay_hight_80                                                    = 0x7f07006c;
	public static final int gongshiquan_margin_left_32                                                  = 0x7f07006d;
	/**
	 * header_footer_left_right_padding (0x6e) and header_footer_top_bottom_padding (0x6f) are
	 * followed by the three indicator_ fields at 0x70 to 0x72.
	 */
	public static final int header_footer_left_right_padding                                            = 0x7f07006e;
	public static final int header_footer_top_bottom_padding                                            = 0x7f07006f;

	public static final int indicator_corner_radius                                                     = 0x7f070070;
	public static final int indicator_internal_padding                                                  = 0x7f070071;
	public static final int indicator_right_padding                                                     = 0x7f070072;
	public static final int line_divider_height                                                         = 0x7f070073;
	public static final int littlemarintop                                                              = 0x7f070074;
	public static final int login_hight_activity_50                                                     = 0x7f070075;
	public static final int login_margin_left_10                                                        = 0x7f070076;

	public static final int login_margin_left_20                                                        = 0x7f070077;
	/**
	 * maintain_home_lv_common_margin (0x7a) precedes maintain_home_lv_common_marginleft (0x7b), a
	 * prefix before its extension, and both follow the _10dp and _16dp fields because digits sort
	 * before letters.
	 */
	public static final int maintain_home_lv_common_10dp                                                = 0x7f070078;
	public static final int maintain_home_lv_common_16dp                                                = 0x7f070079;
	public static final int maintain_home_lv_common_margin                                              = 0x7f07007a;
	public static final int maintain_home_lv_common_marginleft                                          = 0x7f07007b;
	/**
	 * nopicszie (0x7c) is a single entry between maintain_home_lv_common_marginleft (0x7b) and
	 * textsize_22 (0x7d).
	 */
	public static final int nopicszie                                                                   = 0x7f07007c;

	/**
	 * The unprefixed textsize_ fields (0x7d to 0x86) are separate resources from the cds_textsize_
	 * fields (0x30 to 0x3a): textsize_24 is 0x7f07007e while cds_textsize_24 is 0x7f070031.
	 */
	public static final int textsize_22                                                                 = 0x7f07007d;
	public static final int textsize_24                                                                 = 0x7f07007e;

	public static final int textsize_26                                                                 = 0x7f07007f;
	public static final int textsize_28                                                                 = 0x7f070080;
	public static final int textsize_30                                                                 = 0x7f070081;
	public static final int textsize_32                                                                 = 0x7f070082;
	public static final int textsize_34                                                                 = 0x7f070083;
	public static final int textsize_36                                                                 = 0x7f070084;
	public static final int textsize_40                                                                 = 0x7f070085;
	public static final int textsize_44                                                                 = 0x7f070086;
	/**
	 * toast_height (0x87) comes before toast_width (0x88) because 'h' sorts before 'w'.
	 */
	public static final int toast_height                                                                = 0x7f070087;

	public static final int toast_width                                                                 = 0x7f070088;
	/**
	 * top_bar_height (0x89) precedes toptonopic (0x8a) because '_' sorts before 't'.
	 */
	public static final int top_bar_height                                                              = 0x7f070089;
	public static final int toptonopic                                                                   = 0x7f07008a;
	/**
	 * The last two fields take 0x8b and 0x8c, so the 141 dimension fields cover entries 0 through
	 * 140 with no gap.
	 */
	public static final int umeng_socialize_pad_window_height                                           = 0x7f07008b;
	public static final int umeng_socialize_pad_window_width                                            = 0x7f07008c;

}
