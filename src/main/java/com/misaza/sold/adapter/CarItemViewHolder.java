/*
 * Plain holder for one car row's views: title, subtitle, left and right images, and content and
 * root layouts. It has no logic.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CarItemViewHolder {
	LinearLayout contentLayout;
	ImageView leftImageView;
	RelativeLayout rootLayout;
	TextView subtitleView;
	TextView titleView;
	ImageView rightImageView;
}
