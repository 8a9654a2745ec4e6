/*
 * Lists the businesses a user can pick when submitting an order. Each row shows a selection mark
 * from boolSelect, a picture, the name, the address, the opening hours, and a distance line when a
 * positive distance is known. The list is fixed at construction; the ListViewForScrollView
 * argument is accepted but not stored.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.BusinessInfo;
import com.misaza.sold.utils.PictureUtils;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;

/**
 * 提交订单时可选商家列表的适配器
 */
public class SubmitOrderAdapter extends BaseAdapter {
	private Context context;
	private List<BusinessInfo> businesses;
	private LayoutInflater inflater;

	public SubmitOrderAdapter(Context context, List<BusinessInfo> businesses, ListViewForScrollView listView) {
		this.context = context;
		this.businesses = businesses;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows.
		return businesses == null ? 0 : businesses.size();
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
		SubmitOrderViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.listview_order_business, parent, false);
			holder = new SubmitOrderViewHolder(this);
			holder.badge = (ImageView) view.findViewById(R.id.subOrder_chose);
			holder.photo = (ImageView) view.findViewById(R.id.subOrder_image);
			holder.title = (TextView) view.findViewById(R.id.subOrder_name);
			holder.subtitle = (TextView) view.findViewById(R.id.subOrder_where);
			holder.status = (TextView) view.findViewById(R.id.subOrder_time);
			holder.price = (TextView) view.findViewById(R.id.distance_tv_);
			view.setTag(holder);
		} else {
			holder = (SubmitOrderViewHolder) view.getTag();
		}
		BusinessInfo info = businesses.get(position);
		// boolSelect is a Boolean, so null counts as unselected.
		if (info.getBoolSelect() != null && info.getBoolSelect()) {
			holder.badge.setImageResource(R.drawable.deliver_goods_select_sign);
		} else {
			holder.badge.setImageResource(R.drawable.deliver_goods_select_cicle);
		}
		PictureUtils.getInstance(context).display(holder.photo, info.getPic());
		holder.title.setText(info.getCustomer());
		holder.subtitle.setText(info.getAddress());
		// Opening hours are shown as the start text and end text joined by a hyphen.
		holder.status.setText("营业时间：" + info.getStartTimeStr() + "-" + info.getEndTimeStr());
		// A distance of 0 or less hides the line; above 1 it is shown in km through
		// Utils.DecimalOneFloat, and otherwise in whole metres, so 0.5 shows 500m and exactly 1
		// shows 1000m.
		if (info.getDistance() > 0) {
			holder.price.setVisibility(View.VISIBLE);
			if (info.getDistance() > 1) {
				holder.price.setText("距您" + Utils.DecimalOneFloat(info.getDistance()) + "km");
			} else {
				holder.price.setText("距您" + (int) (info.getDistance() * 1000) + "m");
			}
		} else {
			holder.price.setVisibility(View.GONE);
		}
		return view;
	}

}
