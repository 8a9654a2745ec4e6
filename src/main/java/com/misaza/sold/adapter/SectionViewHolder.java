/*
 * Holds one section row's views: content layout, divider, left and right images, title and
 * subtitle.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

 class SectionViewHolder {
	LinearLayout contentLayout;
	View divider;
	ImageView leftImageView;
	ImageView rightImageView;
	TextView subtitleView;
	TextView titleView;
}
