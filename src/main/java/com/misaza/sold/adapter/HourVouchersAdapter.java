/*
 * Lists stores, and each store row contains its own nested list of labor-hour vouchers. Each row
 * caches its views in a holder stored in the view tag. On every bind the row gets a call listener
 * for its store and a freshly built HourVouchersItemAdapter over that store's vouchers and id.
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
import com.misaza.sold.bean.VoucherBusiness;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;

/**
 * 工时券: 4s店列表，每个店下列出它的工时券
 */
public class HourVouchersAdapter extends BaseAdapter {
	Context context;
	/**
	 * May be null, which gives zero rows; getItem and getView assume a non-null list.
	 */
	private List<VoucherBusiness> businesses;
	private LayoutInflater inflater;

	public HourVouchersAdapter(Context context, List<VoucherBusiness> businesses) {
		this.context = context;
		this.businesses = businesses;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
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
		HourVouchersViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_hour_voucher, parent, false);
			holder = new HourVouchersViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.gongshiquan_item_name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.gongshiquan_item_where);
			holder.list = (ListViewForScrollView) convertView.findViewById(R.id.gongshiquan_item_listshow);
			holder.image = (ImageView) convertView.findViewById(R.id.gongshiquan_phone);
			convertView.setTag(holder);
		} else {
			holder = (HourVouchersViewHolder) convertView.getTag();
		}
		VoucherBusiness business = businesses.get(position);
		holder.title.setText(business.getGongshiquan_business());
		holder.subtitle.setText(business.getGongshiquan_where());
		// The call listener is recreated on each bind with the current store, so a recycled row
		// calls the store it now shows.
		holder.image.setOnClickListener(new VoucherCallClickListener(this, business));
		// A new child adapter is built on every bind from this store's vouchers and business id.
		// This replaces whatever voucher list a recycled row showed before.
		holder.list.setAdapter(new HourVouchersItemAdapter(context, business.getMlistGongShiQuan_All(),
				business.getBusinessId()));
		return convertView;
	}

}
