/*
 * Lists the stores where a film can be applied, optionally limited to the first few through
 * setDisplayCount. Each row shows the picture, name, address, opening hours, an optional distance
 * and an optional activity text. Each row also wires three click targets: the whole row, the
 * address row and the call button. The listeners are rebuilt on every bind with the row's current
 * position, so recycled rows act on the store they now show.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.GlassFilmDetailBean.GlassFilmDetail.Businesses;
import com.misaza.sold.utils.PictureUtils;
import com.misaza.sold.utils.Utils;

import java.util.ArrayList;

/**
 * 车膜详情: 适用门店
 */
public class GlassFilmStoreAdapter extends BaseAdapter {
	Context context;
	ArrayList<Businesses> businesses;
	/**
	 * Starts at the full list size, so every store is shown until setDisplayCount lowers it. The
	 * constructor reads businesses.size(), so the list must not be null.
	 */
	private int displayCount;
	private LayoutInflater inflater;

	public GlassFilmStoreAdapter(Context context, ArrayList<Businesses> businesses) {
		this.context = context;
		this.businesses = businesses;
		this.displayCount = businesses.size();
		inflater = LayoutInflater.from(context);
	}

	/** 显示的门店数 */
	public void setDisplayCount(int displayCount) {
		// This does not notify the view, so the caller has to refresh the list for the new count
		// to show.
		this.displayCount = displayCount;
	}

	@Override
	public int getCount() {
		// Caps the row count. For example, with 10 stores, a display count of 3 gives 3 rows, and
		// a display count of 20 gives 10 rows.
		return Math.min(displayCount, businesses.size());
	}

	@Override
	public Object getItem(int position) {
		return businesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GlassFilmStoreViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.glassfilmstore_gridview_item, parent, false);
			holder = new GlassFilmStoreViewHolder(this);
			// The row root is kept so it can receive the store click listener.
			holder.root = convertView;
			holder.image = (ImageView) convertView.findViewById(R.id.iv_store_pic);
			holder.title = (TextView) convertView.findViewById(R.id.tv_store_name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.tv_store_address);
			holder.info1 = (TextView) convertView.findViewById(R.id.tv_store_time);
			holder.info2 = (TextView) convertView.findViewById(R.id.tv_store_distance);
			holder.info3 = (TextView) convertView.findViewById(R.id.tv_store_activity);
			holder.row1 = (LinearLayout) convertView.findViewById(R.id.ll_store_address);
			holder.container = (FrameLayout) convertView.findViewById(R.id.fl_store_call);
			convertView.setTag(holder);
		} else {
			holder = (GlassFilmStoreViewHolder) convertView.getTag();
		}
		Businesses business = businesses.get(position);
		PictureUtils.getInstance(context).display(holder.image, business.getPic());
		holder.title.setText(business.getCustomer());
		holder.subtitle.setText(business.getAddress());
		holder.info1.setText("营业时间：" + business.getStartTimeStr() + "-" + business.getEndTimeStr());
		// A missing distance or one that cannot be parsed counts as 0, and that hides the distance
		// label.
		float distance = 0;
		if (!TextUtils.isEmpty(business.getDistance())) {
			try {
				distance = Float.parseFloat(business.getDistance());
			} catch (NumberFormatException e) {
				distance = 0;
			}
		}
		if (distance > 0) {
			holder.info2.setVisibility(View.VISIBLE);
			// Distances above 1 are shown in km with one decimal. Distances up to 1 are shown as
			// whole meters, truncated: 0.5 gives "500m", and exactly 1.0 gives "1000m".
			if (distance > 1) {
				holder.info2.setText("距您" + Utils.DecimalOneFloat(distance) + "km");
			} else {
				holder.info2.setText("距您" + (int) (distance * 1000) + "m");
			}
		} else {
			holder.info2.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(business.getActivityDesc())) {
			holder.info3.setVisibility(View.VISIBLE);
			holder.info3.setText(business.getActivityDesc());
		} else {
			holder.info3.setVisibility(View.GONE);
		}
		// 门店: 地图查看; 地址: 导航; 电话: 拨打
		holder.root.setOnClickListener(new MapStoreClickListener(this, position));
		holder.row1.setOnClickListener(new StoreNavigateClickListener(this, position));
		holder.container.setOnClickListener(new CallStoreClickListener(this, position));
		// The call button is hidden when the store has no phone number, although it still has a
		// listener attached.
		holder.container.setVisibility(TextUtils.isEmpty(business.getPhone()) ? View.GONE : View.VISIBLE);
		return convertView;
	}

}
