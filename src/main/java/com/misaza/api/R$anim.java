/*
 * Holds named int constants for animations so code can refer to each one by name; each is static
 * final with a literal value, so classes that use one take the number in at build time.
 */
package com.misaza.api;

public final class R$anim {
    /**
     * Values rise with the alphabetical order of the names but skip numbers, so never derive one
     * ID from another by an offset.
     */
    public static final int activity_close = 2130968576;
    public static final int activity_open = 2130968579;
    public static final int base_loading_large_anim = 2130968582;
    public static final int progress_orange_round = 2130968590;
    public static final int progress_round = 2130968591;
    public static final int slide_in_from_bottom = 2130968592;
    public static final int slide_in_from_top = 2130968593;
    public static final int slide_out_to_bottom = 2130968594;
    public static final int slide_out_to_top = 2130968595;
}
