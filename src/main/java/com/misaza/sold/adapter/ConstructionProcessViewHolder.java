/*
 * Caches the two text views of one construction-process row along with the
 * ConstructionProcessAdapter that owns it.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class ConstructionProcessViewHolder {
    final ConstructionProcessAdapter adapter;
    TextView first;
    TextView second;

    ConstructionProcessViewHolder(ConstructionProcessAdapter adapter) {
        this.adapter = adapter;
    }
}
