/*
 * Caches the text, image, list and row-layout views of one expandable row. It holds no reference
 * to an adapter.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class ExpandableViewHolder {
    TextView title;
    TextView subtitle;
    ImageView image;
    ListView list;

    LinearLayout row1;
    TextView label;

    LinearLayout row2;
}
