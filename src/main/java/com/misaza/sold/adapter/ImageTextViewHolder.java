/*
 * Caches the divider, title, image and badge views of one row. It holds no adapter reference.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {
    View divider;
    TextView title;
    ImageView image;
    ImageView badge;
}
