/*
 * Caches the icon, container frame, title, subtitle and divider of one row along with the
 * FragmentActivitiesListViewAdapter that owns it. The view fields are public while the constructor
 * is package-private.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class FragmentActivitiesViewHolder {
    public ImageView icon;
    public FrameLayout container;
    public TextView subtitle;
    public TextView title;
    public View divider;
    final FragmentActivitiesListViewAdapter adapter;

    FragmentActivitiesViewHolder(FragmentActivitiesListViewAdapter adapter) {
        this.adapter = adapter;
    }
}
