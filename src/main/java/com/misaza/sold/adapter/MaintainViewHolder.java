/*
 * Caches the divider and three text views of one row. It holds no adapter.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.TextView;

class MaintainViewHolder {
    View divider;
    TextView title;
    TextView subtitle;
    TextView detail;
}
