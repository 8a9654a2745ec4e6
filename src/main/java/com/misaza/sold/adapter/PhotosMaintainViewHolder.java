/*
 * Holds the single photo view of one PhotosMaintainAdapter item.
 */
package com.misaza.sold.adapter;

import android.widget.ImageView;

class PhotosMaintainViewHolder {
	ImageView photoView;
	final PhotosMaintainAdapter adapter;

	PhotosMaintainViewHolder(PhotosMaintainAdapter adapter) {
		this.adapter = adapter;
	}
}
