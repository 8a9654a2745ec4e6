/*
 * Names int constants for font sizes, heights, widths, spacings, paddings and radii used by
 * indicators, headers, footers and a weather city list. Each is a compile-time constant with a
 * literal value, so any class that reads one takes the number in when it is built and must be
 * rebuilt if the value changes. Values rise in the alphabetical order of the names.
 */
package com.misaza.api;

public final class R$dimen {
    /**
     * The api_ entries hold consecutive numbers from here through api_width_small, twenty in all.
     */
    public static final int api_font_size_dialog = 2131165187;
    public static final int api_font_size_dialog_title = 2131165188;
    public static final int api_font_size_l = 2131165189;
    public static final int api_font_size_m = 2131165190;
    public static final int api_font_size_s = 2131165191;
    public static final int api_font_size_s14 = 2131165192;
    public static final int api_height_large = 2131165193;
    public static final int api_height_medium = 2131165194;
    public static final int api_height_small = 2131165195;
    public static final int api_indicator_size = 2131165196;
    public static final int api_indicator_step_width = 2131165197;
    public static final int api_space_large = 2131165198;
    public static final int api_space_large_h = 2131165199;
    public static final int api_space_medium = 2131165200;
    public static final int api_space_medium_h = 2131165201;
    public static final int api_space_small = 2131165202;
    public static final int api_space_small_h = 2131165203;
    public static final int api_width_large = 2131165204;
    public static final int api_width_medium = 2131165205;
    public static final int api_width_small = 2131165206;
    public static final int biz_plugin_weather_selectcity_group_item_padding = 2131165207;
    public static final int biz_plugin_weather_selectcity_item_textsize = 2131165208;
    public static final int blade_view_text_size = 2131165209;
    /**
     * Numbering jumps from 2131165209 to 2131165245 here, so neighbouring names need not hold
     * neighbouring values; always look a value up by name.
     */
    public static final int default_circle_indicator_radius = 2131165245;
    public static final int default_circle_indicator_stroke_width = 2131165246;
    public static final int default_gap = 2131165247;
    public static final int header_footer_left_right_padding = 2131165294;
    public static final int header_footer_top_bottom_padding = 2131165295;
    public static final int indicator_corner_radius = 2131165296;
    public static final int indicator_internal_padding = 2131165297;
    public static final int indicator_right_padding = 2131165298;
    /**
     * Names such as littlemarintop, nopicszie and toptonopic must keep their exact spelling,
     * because callers refer to them by these identifiers.
     */
    public static final int littlemarintop = 2131165300;
    public static final int nopicszie = 2131165308;
    public static final int toptonopic = 2131165322;
}
