/*
 * Caches the title view of one child row along with the FoursChildAdapter that owns it.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class FoursChildViewHolder {
    final FoursChildAdapter adapter;
    TextView title;

    FoursChildViewHolder(FoursChildAdapter adapter) {
        this.adapter = adapter;
    }
}
