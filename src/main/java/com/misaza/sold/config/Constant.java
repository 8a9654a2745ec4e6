/*
 * Holds a single shared constant: the pixel width of the UI design drawings.
 */
package com.misaza.sold.config;

public class Constant {
    //UI图的宽度(mx)
    public static final float  UI_DESIGN_WIDTH = 750;
}
