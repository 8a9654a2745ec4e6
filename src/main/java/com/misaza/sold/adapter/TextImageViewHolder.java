/*
 * Caches the image and title views of one row. It holds no adapter.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TextImageViewHolder {
    ImageView image;
    TextView title;
}
