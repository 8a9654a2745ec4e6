/*
 * Holds the IDs of custom view attributes as compile-time int constants under package byte 0x7f
 * and type byte 0x01, with no methods or state. The fields are listed alphabetically with upper
 * case first, but their entry numbers do not follow that order: PagerIndicatorStyle is 0xa4 while
 * SliderStyle, listed after it, is 0xa3. Several name families occupy unbroken runs of entries,
 * traced in the comments below. Values are written in hex, which compiles to the same int
 * constants as decimal literals would.
 */
package com.misaza.sold;

public final class R$attr {
	/**
	 * PagerIndicatorStyle and SliderStyle are listed before actionDistance because upper-case
	 * letters come before lower-case ones in character order.
	 */
	public static final int PagerIndicatorStyle=0x7f0100a4;
	
	public static final int SliderStyle=0x7f0100a3;
	
	public static final int actionDistance=0x7f010026;
	
	public static final int alignmentMode=0x7f01002b;

	/**
	 * The arc_ fields and bg_drawable/bg_drawable_padding together fill entries 0x07 through 0x17
	 * with no gap: arc_progress is 0x07 and arc_angle 0x08, and bg_drawable lands inside the run
	 * at 0x14, so entry number and alphabetical position disagree.
	 */
	public static final int arc_angle=0x7f010008;

	public static final int arc_bottom_text=0x7f010013;

	public static final int arc_bottom_text_size=0x7f010017;

	public static final int arc_finished_color=0x7f01000c;

	public static final int arc_max=0x7f01000a;

	public static final int arc_progress=0x7f010007;

	public static final int arc_stroke_width=0x7f010009;

	public static final int arc_suffix_text=0x7f010010;

	public static final int arc_suffix_text_padding=0x7f010012;

	public static final int arc_suffix_text_size=0x7f010011;

	public static final int arc_text=0x7f01000d;

	public static final int arc_text_color=0x7f01000f;

	public static final int arc_text_color_small=0x7f010016;

	public static final int arc_text_size=0x7f01000e;

	public static final int arc_unfinished_color=0x7f01000b;
	
	public static final int auto_cycle=0x7f010099;

	public static final int bannerDefaultPic=0x7f010006;

	public static final int bannerHeightFactor=0x7f010005;

	public static final int barColor=0x7f010078;

	public static final int barLength=0x7f01007f;

	public static final int barTextSize=0x7f010077;

	public static final int barWidth=0x7f010079;

	public static final int bg_drawable=0x7f010014;

	public static final int bg_drawable_padding=0x7f010015;

	public static final int bottom_icon=0x7f0100a2;

	public static final int bottom_labels=0x7f0100a1;

	/**
	 * centered is entry 0x00, the lowest attr entry here; rightPadding (0x02), strokeWidth (0x03)
	 * and unselectedColor (0x04) follow it, far from their alphabetical places.
	 */
	public static final int centered=0x7f010000;

	public static final int circleColor=0x7f01007e;
	
	/**
	 * orientation (0x27), rowCount (0x28), columnCount (0x29), useDefaultMargins, alignmentMode,
	 * rowOrderPreserved, columnOrderPreserved and the layout_row/layout_column families up to
	 * layout_gravity (0x34) form one run of 14 consecutive entries.
	 */
	public static final int columnCount=0x7f010029;
	
	public static final int columnOrderPreserved=0x7f01002d;
	
	public static final int contourColor=0x7f010080;
	
	public static final int contourSize=0x7f010081;

	public static final int coupon_code=0x7f010035;

	public static final int coupon_state=0x7f010036;

	public static final int delayMillis=0x7f01007d;
	
	public static final int dot_radius=0x7f01001d;

	public static final int dot_selected_color=0x7f010020;

	public static final int dot_span=0x7f01001e;

	public static final int dot_unselected_color=0x7f01001f;

	public static final int fadeDelay=0x7f0100a6;

	public static final int fadeLength=0x7f0100a7;

	public static final int fades=0x7f0100a5;
	
	public static final int fillColor=0x7f010018;

	/**
	 * hasStickyHeaders (0x9f) and isDrawingListUnderStickyHeader (0xa0) sit next to each other,
	 * just after the slider_banner_ entries that end at 0x9e.
	 */
	public static final int hasStickyHeaders=0x7f01009f;

	public static final int indicator_visibility=0x7f010098;

	public static final int internalLayout=0x7f01003f;

	public static final int internalMaxHeight=0x7f01003c;

	public static final int internalMaxWidth=0x7f01003e;

	public static final int internalMinHeight=0x7f01003b;

	public static final int internalMinWidth=0x7f01003d;
	

	public static final int isDrawingListUnderStickyHeader=0x7f0100a0;
	
	public static final  int layout_column			  = 0x7f010031;
	
	public static final  int layout_columnSpan		  = 0x7f010032;
	
	public static final  int layout_columnWeight	  = 0x7f010033;

	/**
	 * This layout_gravity and the orientation field are app-package IDs with top byte 0x7f, so
	 * they are distinct from the platform's attributes of the same names, which live under package
	 * byte 0x01.
	 */
	public static final  int layout_gravity			  = 0x7f010034;
	
	/**
	 * The layout_*Percent fields fill entries 0x62 through 0x74, 19 IDs: width 0x62, height 0x63,
	 * the margins 0x64 to 0x6a, textSize 0x6b, the max/min sizes 0x6c to 0x6f and the paddings
	 * 0x70 to 0x74.
	 */
	public static final int layout_heightPercent = 0x7f010063;

	public static final int layout_marginBottomPercent = 0x7f010068;
		

	public static final int layout_marginEndPercent	  = 0x7f01006a;

	public static final int layout_marginLeftPercent = 0x7f010065;

	public static final int layout_marginPercent = 0x7f010064;

	public static final int layout_marginRightPercent = 0x7f010067;

	public static final int layout_marginStartPercent = 0x7f010069;

	public static final int layout_marginTopPercent = 0x7f010066;

	public static final int layout_maxHeightPercent = 0x7f01006d;

	public static final int layout_maxWidthPercent = 0x7f01006c;

	public static final int layout_minHeightPercent = 0x7f01006f;

	public static final int layout_minWidthPercent = 0x7f01006e;

	public static final int layout_paddingBottomPercent = 0x7f010072;

	public static final int layout_paddingLeftPercent = 0x7f010073;

	public static final int layout_paddingPercent = 0x7f010070;

	public static final int layout_paddingRightPercent = 0x7f010074;

	public static final int layout_paddingTopPercent = 0x7f010071;
	
	public static final  int layout_row				  = 0x7f01002e;

	public static final  int layout_rowSpan			  = 0x7f01002f;

	public static final  int layout_rowWeight		  = 0x7f010030;

	public static final int layout_textSizePercent = 0x7f01006b;

	public static final int layout_widthPercent = 0x7f010062;
	
	public static final int maxRotation=0x7f010024;
	
	public static final int numberPickerStyle=0x7f010001;
	
	public static final int orientation=0x7f010027;

	/**
	 * padding_left (0x4b), padding_right (0x4c), padding_top (0x4d) and padding_bottom (0x4e) sit
	 * between unselected_height (0x4a) and selected_padding_left (0x4f); within each padding group
	 * the entry order is left, right, top, bottom rather than alphabetical.
	 */
	public static final int padding_bottom=0x7f01004e;

	public static final int padding_left=0x7f01004b;

	public static final int padding_right=0x7f01004c;

	public static final int padding_top=0x7f01004d;
	
	public static final int pageColor=0x7f010019;

	public static final int pager_animation=0x7f01009a;

	public static final int pager_animation_span=0x7f01009b;

	/**
	 * The eleven psts fields take entries 0x57 through 0x61 without a gap, starting with
	 * pstsIndicatorColor at 0x57 and ending with pstsTextAllCaps at 0x61.
	 */
	public static final int pstsDividerColor=0x7f010059;

	public static final int pstsDividerPadding=0x7f01005c;

	public static final int pstsIndicatorColor=0x7f010057;

	public static final int pstsIndicatorHeight=0x7f01005a;

	public static final int pstsScrollOffset=0x7f01005e;

	public static final int pstsShouldExpand=0x7f010060;

	public static final int pstsTabBackground=0x7f01005f;

	public static final int pstsTabPaddingLeftRight=0x7f01005d;

	public static final int pstsTextAllCaps=0x7f010061;

	public static final int pstsUnderlineColor=0x7f010058;

	public static final int pstsUnderlineHeight=0x7f01005b;

	/**
	 * The twenty ptr fields cover 0x82 through 0x95; ptrRefreshableViewBackground is first at 0x82
	 * and ptrOrientationMode last at 0x95, while the alphabetically first,
	 * ptrAdapterViewBackground, sits mid-run at 0x92.
	 */
	public static final int ptrAdapterViewBackground=0x7f010092;

	public static final int ptrAnimationStyle=0x7f01008e;

	public static final int ptrDrawable=0x7f010088;

	public static final int ptrDrawableBottom=0x7f010094;

	public static final int ptrDrawableEnd=0x7f01008a;

	public static final int ptrDrawableStart=0x7f010089;

	public static final int ptrDrawableTop=0x7f010093;

	public static final int ptrHeaderBackground=0x7f010083;

	public static final int ptrHeaderSubTextColor=0x7f010085;

	public static final int ptrHeaderTextAppearance=0x7f01008c;

	public static final int ptrHeaderTextColor=0x7f010084;

	public static final int ptrListViewExtrasEnabled=0x7f010090;

	public static final int ptrMode=0x7f010086;

	public static final int ptrOrientationMode=0x7f010095;

	public static final int ptrOverScroll=0x7f01008b;

	public static final int ptrRefreshableViewBackground=0x7f010082;

	public static final int ptrRotateDrawableWhilePulling=0x7f010091;

	public static final int ptrScrollingWhileRefreshingEnabled=0x7f01008f;

	public static final int ptrShowIndicator=0x7f010087;

	public static final int ptrSubHeaderTextAppearance=0x7f01008d;
	
	public static final int radius=0x7f01001a;

	public static final int rightPadding=0x7f010002;

	public static final int rimColor=0x7f01007a;

	public static final int rimWidth=0x7f01007b;

	/**
	 * roundWidth (0x96) and roundHeight (0x97) start a run that continues through
	 * indicator_visibility, auto_cycle, the pager_animation pair and the slider_banner_ fields up
	 * to 0x9e.
	 */
	public static final int roundHeight=0x7f010097;

	public static final int roundWidth=0x7f010096;
	
	public static final int rowCount=0x7f010028;
	
	public static final int rowOrderPreserved=0x7f01002c;
	
	public static final int scaleDownGravity=0x7f010025;

	/**
	 * selectedColor (0xa8) and selected_color (0x43) are separate attributes, as are
	 * unselectedColor (0x04) and unselected_color (0x44); names are matched exactly, so picking
	 * the wrong spelling yields a different ID.
	 */
	public static final int selectedColor=0x7f0100a8;
	
	public static final int selected_color=0x7f010043;
	
	public static final int selected_drawable=0x7f010045;

	public static final int selected_height=0x7f010048;

	public static final int selected_padding_bottom=0x7f010052;

	public static final int selected_padding_left=0x7f01004f;

	public static final int selected_padding_right=0x7f010050;

	public static final int selected_padding_top=0x7f010051;

	public static final int selected_width=0x7f010047;
	
	/**
	 * selectionDivider, selectionDividerHeight and selectionDividersDistance take 0x38 to 0x3a,
	 * right after solidColor (0x37) and before the internal size fields at 0x3b to 0x3f.
	 */
	public static final  int selectionDivider		  = 0x7f010038;
	
	public static final  int selectionDividerHeight	  = 0x7f010039;
	
	public static final  int selectionDividersDistance= 0x7f01003a;

	public static final int shape=0x7f010042;

	public static final int slider_banner_indicator=0x7f01009c;

	public static final int slider_banner_pager=0x7f01009d;

	public static final int slider_banner_time_interval=0x7f01009e;

	public static final int snap=0x7f01001b;
	
	public static final int solidColor=0x7f010037;

	public static final int spinSpeed=0x7f01007c;

	public static final int strokeColor=0x7f01001c;

	public static final int strokeWidth=0x7f010003;

	/**
	 * text (0x75) and textColor (0x76) open a run of 13 entries that continues through
	 * barTextSize, barColor, barWidth, rimColor, rimWidth, spinSpeed, delayMillis, circleColor,
	 * barLength and contourColor to contourSize at 0x81.
	 */
	public static final int text=0x7f010075;

	public static final int textColor=0x7f010076;

	public static final int unselectedAlpha=0x7f010021;

	public static final int unselectedColor=0x7f010004;

	public static final int unselectedSaturation=0x7f010022;
	
	public static final int unselectedScale = 0x7f010023;

	public static final int unselected_color=0x7f010044;
	
	public static final int unselected_drawable=0x7f010046;

	public static final int unselected_height=0x7f01004a;

	public static final int unselected_padding_bottom=0x7f010056;

	public static final int unselected_padding_left=0x7f010053;

	public static final int unselected_padding_right=0x7f010054;

	public static final int unselected_padding_top=0x7f010055;

	public static final int unselected_width=0x7f010049;
	
	public static final int useDefaultMargins=0x7f01002a;

	public static final int virtualButtonPressedDrawable=0x7f010040;
	
	public static final int visibility=0x7f010041;

	public static final int vpiCirclePageIndicatorStyle=0x7f0100aa;

	public static final int vpiTabPageIndicatorStyle=0x7f0100ab;

	/**
	 * vpiTabPageIndicatorStyle at 0xab is the highest attr entry declared here; the three vpi
	 * style fields take 0xa9 to 0xab in the order underline, circle, tab.
	 */
	public static final int vpiUnderlinePageIndicatorStyle=0x7f0100a9;
}
