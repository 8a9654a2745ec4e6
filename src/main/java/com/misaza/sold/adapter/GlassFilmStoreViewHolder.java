/*
 * Caches the text, image, layout and root views of one store row along with the
 * GlassFilmStoreAdapter that owns it. The fields are public, but the class and its constructor are
 * package-private, so only code in this package can create a holder.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GlassFilmStoreViewHolder {
    final GlassFilmStoreAdapter adapter;
    public TextView info1;
    public TextView info2;
    public TextView info3;
    public FrameLayout container;
    public ImageView image;
    public View root;
    public TextView title;
    public TextView subtitle;
    public LinearLayout row1;
    public LinearLayout row2;

    GlassFilmStoreViewHolder(GlassFilmStoreAdapter adapter) {
        this.adapter = adapter;
    }
}
