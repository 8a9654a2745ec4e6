/*
 * Holds the single photo view of one PhotosAdapter item.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;

class PhotosViewHolder {
	ImageView photoView;
	final PhotosAdapter adapter;

	PhotosViewHolder(PhotosAdapter adapter) {
		this.adapter = adapter;
	}
}
