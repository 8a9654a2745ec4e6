/*
 * Holds one group row's views: title, subtitle, price, count, an icon, left and right layouts and
 * a nested ListView.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

 class ProjectGroupViewHolder
{
  TextView countView;
  ImageView iconView;
  ListView listView;
  LinearLayout leftLayout;
  TextView priceView;
  LinearLayout rightLayout;
  TextView subtitleView;
  TextView titleView;
}
