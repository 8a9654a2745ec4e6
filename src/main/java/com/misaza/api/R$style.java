/*
 * Maps style names to fixed int identifiers that callers pass wherever a style is requested. Each
 * field is a static final int with a constant initializer, so the compiler copies its value into
 * every reading class, and changing one does nothing until callers recompile.
 */
package com.misaza.api;

public final class R$style {
	public static final int CustomDialog = 2131099654;
	public static final int CustomProgressDialog = 2131099655;
	public static final int CustomTabPageIndicator = 2131099656;
	public static final int CustomTabPageIndicator_Text = 2131099657;
	public static final int CustomUnderlinePageIndicator = 2131099658;
	/**
	 * The identifiers are not contiguous, jumping from 2131099658 to 2131099664 here, so no
	 * identifier may be derived from another by arithmetic.
	 */
	public static final int NPWidget = 2131099664;
	public static final int NPWidget_Holo_Light_NumberPicker = 2131099665;
	public static final int NPWidget_Holo_NumberPicker = 2131099666;
	public static final int NPWidget_NumberPicker = 2131099667;
	public static final int StyledIndicators = 2131099668;
	public static final int TextAppearance_TabPageIndicator = 2131099669;
	public static final int Theme_PageIndicatorDefaults = 2131099670;
	public static final int TimerDialog = 2131099673;
	public static final int Widget = 2131099674;
	public static final int Widget_TabPageIndicator = 2131099675;
	public static final int base_large_progressbar_style = 2131099677;
	public static final int base_listview_style = 2131099678;
	public static final int exception = 2131099679;
	public static final int exception_button = 2131099680;
	public static final int exception_message = 2131099681;
	public static final int exception_title = 2131099682;
	public static final int progress_dialog_loading_juhuaStyle = 2131099687;
}
