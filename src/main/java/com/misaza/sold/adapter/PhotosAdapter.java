/*
 * Shows picture records as a list of images, one image view per row. Each row loads its record's
 * file path through the PictureUtils instance and display config prepared by the base class. The
 * callbacks the base requires get fixed answers: scroll events do nothing, every position reports
 * section 0 and header state 0, and getSections returns null.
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

public class PhotosAdapter extends NewContainsPictureAdapter {
	private List<PicBean> pictures;
	private LayoutInflater inflater;
	private Context context6;
	public PhotosAdapter(List<PicBean> pictures,Context context6) {
		super(context6);
		this.pictures = pictures;
		this.context6=context6;
		inflater = LayoutInflater.from(context6);
		// These calls set the same img_default placeholders that the base constructor already put
		// on the shared displayConfig.
		displayConfig.setLoadingDrawable(context6.getResources().getDrawable(R.drawable.img_default));
		displayConfig.setLoadFailedDrawable(context6.getResources().getDrawable(R.drawable.img_default));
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
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, which gives back the position, getItem returns the PicBean itself.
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
		PhotosViewHolder holder = null;
		PicBean picBean = null;
		View view = convertView;
		if (view == null) {
			holder = new PhotosViewHolder(this);
			view = inflater.inflate(R.layout.maintain_photo_item_layout, null);
			holder.photoView = (ImageView) view.findViewById(R.id.photo_img);
			view.setTag(holder);
		}else{
			holder = (PhotosViewHolder) view.getTag();
		}
		picBean = pictures.get(position);
		// display is called on every bind, including reused rows, so the image view is pointed at
		// the current record's path each time.
		pictureUtils.display(holder.photoView, picBean.getFilePath(), displayConfig);
		return view;
	}

}
