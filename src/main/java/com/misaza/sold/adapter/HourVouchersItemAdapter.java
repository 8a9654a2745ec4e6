/*
 * Shows the labor-hour vouchers of one store as rows with a name, a price and a divider. Each row
 * caches its views in a holder stored in the view tag. On every bind the row gets a click listener
 * for its voucher.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.VoucherHoursEach;

import java.util.List;

/**
 * 一个4s店的工时券
 */
public class HourVouchersItemAdapter extends BaseAdapter {
	Context context;
	/**
	 * The id of the store these vouchers belong to, as passed in by HourVouchersAdapter.
	 */
	int businessId;
	private List<VoucherHoursEach> vouchers;
	private LayoutInflater inflater;

	public HourVouchersItemAdapter(Context context, List<VoucherHoursEach> vouchers, int businessId) {
		this.context = context;
		this.vouchers = vouchers;
		this.businessId = businessId;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null voucher list gives zero rows.
		return vouchers == null ? 0 : vouchers.size();
	}

	@Override
	public Object getItem(int position) {
		return vouchers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HourVouchersItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_hour_voucher_item, parent, false);
			holder = new HourVouchersItemViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.each_quan_name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.each_quan_price);
			holder.divider = convertView.findViewById(R.id.each_quan_divider);
			convertView.setTag(holder);
		} else {
			holder = (HourVouchersItemViewHolder) convertView.getTag();
		}
		VoucherHoursEach voucher = vouchers.get(position);
		holder.title.setText(voucher.getEach_gongshiquan_name());
		// The price is shown as "￥" followed by getPublishPrice() as it is, with no number
		// formatting.
		holder.subtitle.setText("￥" + voucher.getPublishPrice());
		// 最后一张券不显示分割线
		holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
		// The click listener is rebuilt on each bind with this row's voucher, so a recycled row
		// acts on the voucher it now shows.
		convertView.setOnClickListener(new VoucherItemClickListener(this, voucher));
		return convertView;
	}

}
