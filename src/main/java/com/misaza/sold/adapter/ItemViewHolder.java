/*
 * Holds one row's views, a container, two images and two texts, with no logic.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ItemViewHolder
{
  LinearLayout containerLayout;
  ImageView leftImageView;
  ImageView rightImageView;
  TextView subtitleView;
  TextView titleView;
}
