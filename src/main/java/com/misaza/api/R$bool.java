/*
 * Three named int constants for indicator flags, with consecutive values that rise with the names.
 */
package com.misaza.api;

public final class R$bool {
    public static final int default_circle_indicator_centered = 2131296256;
    public static final int default_circle_indicator_snap = 2131296257;
    public static final int default_underline_indicator_fades = 2131296258;
}
