/*
 * Supplies the rows of a hot-brand grid. For each BrandCarBean in brandList it inflates or reuses
 * a hotbrand_item row, then sets the label to the brand name and passes the logo to the inherited
 * pictureUtils with displayConfig. getCount and getView both read brandList, so the list must come
 * through the two- or three-argument constructor before the adapter is attached. The scroll,
 * pinned-header and section methods meet the parent's contract with fixed values.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.BrandCarBean;
import com.misaza.sold.views.GridViewForScrollView;

import java.util.List;

public class ItemHotBrandAdapter extends NewContainsPictureAdapter {

	private List<BrandCarBean> brandList;
	private GridViewForScrollView gridView;

	public ItemHotBrandAdapter(Context context) {
		super(context);
	}

	public ItemHotBrandAdapter(Context context, List<BrandCarBean> brandList) {
		super(context);
		this.brandList = brandList;
	}

	public ItemHotBrandAdapter(Context context, List<BrandCarBean> brandList,
			GridViewForScrollView gridView) {
		super(context);
		this.brandList = brandList;
		this.gridView = gridView;
	}

	@Override
	public int getCount() {

		// The row count follows the list size at call time, so entries added to the shared list
		// appear after notifyDataSetChanged.
		return brandList.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextImageViewHolder holder = null;
		final BrandCarBean brandCar = brandList.get(position);
		// A null convertView means there is no recycled row. The layout is inflated once and both
		// child views are cached in a holder stored as the view tag, so later calls skip
		// findViewById.
		if (convertView == null) {
			holder = new TextImageViewHolder();
			convertView = View.inflate(context, R.layout.hotbrand_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.hotbrand_item_tv_tag);
			holder.image = (ImageView) convertView
					.findViewById(R.id.hotbrand_item_iv);

			convertView.setTag(holder);

		} else {
			holder = (TextImageViewHolder) convertView.getTag();
		}
		// Name and logo are set on every call, including for recycled rows, so a reused cell never
		// keeps the previous brand.
		holder.title.setText(brandList.get(position).getTopBrandName());
		pictureUtils.display(holder.image, brandList.get(position)
				.getTopBrandLogo(), displayConfig);
		return convertView;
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
	public int getSectionForPosition(int position) {

		return 0;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {

		return 0;
	}

	@Override
	public Object[] getSections() {

		// An empty array, not null, signals that there are no sections.
		return new Object[0];
	}

}
