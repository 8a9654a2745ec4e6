/*
 * Caches the image and four text views of one evaluation row along with the EvaluateAdapter that
 * owns it.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class EvaluateViewHolder {
    final EvaluateAdapter adapter;
    ImageView image;
    TextView title;
    TextView subtitle;
    TextView status;
    TextView price;

    EvaluateViewHolder(EvaluateAdapter adapter) {
        this.adapter = adapter;
    }
}
