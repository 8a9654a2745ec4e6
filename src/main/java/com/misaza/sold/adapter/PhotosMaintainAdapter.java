/*
 * Binds picture records to image rows using the same row layout and view id as the photo list.
 * Each record's file path loads through the base class's PictureUtils and display config. The
 * record is fetched before the row is inflated or reused, and the holder is cached in the view
 * tag. The required scroll, pinned-header and section callbacks either do nothing or return fixed
 * values.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.PicBean;

import java.util.List;

public class PhotosMaintainAdapter extends NewContainsPictureAdapter {
	private List<PicBean> pictures;
	private LayoutInflater inflater;
	private Context context7;
	public PhotosMaintainAdapter(List<PicBean> pictures,Context context7) {
		super(context7);
		this.pictures = pictures;
		this.context7=context7;
		inflater = LayoutInflater.from(context7);
		// These calls repeat the img_default loading and failure placeholders already set by the
		// base constructor.
		displayConfig.setLoadingDrawable(context7.getResources().getDrawable(R.drawable.img_default));
		displayConfig.setLoadFailedDrawable(context7.getResources().getDrawable(R.drawable.img_default));
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public int getPinnedHeaderState(int position) {
		return 0;
	}

	@Override
	public void configurePinnedHeader(View header, int position) {

	}

	@Override
	public int getCount() {
		// The count reads the constructor's list directly, so that list must not be null.
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public int getPositionForSection(int section) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotosMaintainViewHolder holder = null;
		// view is only an alias of convertView in both branches; the method returns convertView,
		// which is the same object.
		final View view;
		// The record is read before any inflation, so a position outside the list fails before any
		// view work is done.
		PicBean picBean = pictures.get(position);
		if (convertView == null) {
			holder = new PhotosMaintainViewHolder(this);
			convertView = inflater.inflate(R.layout.maintain_photo_item_layout, null);
			holder.photoView = (ImageView) convertView.findViewById(R.id.photo_img);
			view = convertView;
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (PhotosMaintainViewHolder) view.getTag();
			
		}
		pictureUtils.display(holder.photoView, picBean.getFilePath(), displayConfig);
		return convertView;
	}

}
