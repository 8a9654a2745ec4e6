/*
 * Abstract base for list adapters that show images. It joins BaseAdapter with the scroll,
 * section-index and pinned-header callbacks, all left for subclasses, and prepares a PictureUtils
 * instance plus one BitmapDisplayConfig whose loading and failure placeholder is img_default.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.sold.R;
import com.misaza.sold.utils.PictureUtils;
import com.misaza.sold.views.PinnedHeaderListView.PinnedHeaderAdapter;

public abstract class NewContainsPictureAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderAdapter {
	protected PictureUtils pictureUtils;
	protected BitmapDisplayConfig displayConfig;
	protected Context context;
	public NewContainsPictureAdapter(Context context) {
		pictureUtils =PictureUtils.getInstance(context);
		displayConfig = new BitmapDisplayConfig();
		this.context = context;
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.img_default));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.img_default));
	}

}
