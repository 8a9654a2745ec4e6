/*
 * Shows wallet transaction rows, each with its remark, creation time and amount. The list comes
 * from the constructor or from setDetails, and getView reads it by position. A positive amount is
 * shown with a plus sign.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MyAccountListBean;
import com.misaza.sold.utils.Utils;

import java.util.List;

/**
 * 红包(钱包)明细
 */
public class MyAcountListAdapter extends BaseAdapter {
	private List<MyAccountListBean.AccountDetail> details;
	private LayoutInflater inflater;

	public MyAcountListAdapter(Context context, List<MyAccountListBean.AccountDetail> details) {
		this.details = details;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps the backing list without notifying; the caller must call notifyDataSetChanged for the
	 * change to show.
	 */
	public void setDetails(List<MyAccountListBean.AccountDetail> details) {
		this.details = details;
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows.
		return details == null ? 0 : details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAccountViewHolder holder;
		// convertView itself is reused; only a new row is inflated and given a holder tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_acount, parent, false);
			holder = new MyAccountViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_acount_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_acount_date);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_acount_amount);
			convertView.setTag(holder);
		} else {
			holder = (MyAccountViewHolder) convertView.getTag();
		}
		MyAccountListBean.AccountDetail detail = details.get(position);
		holder.titleView.setText(detail.getRemark());
		holder.dateView.setText(detail.getCreateTime());
		float money = detail.getMoney();
		// Example: money 12.5 gets a "+" before the formatted value, while 0 and negative amounts
		// get no prefix.
		holder.amountView.setText((money > 0 ? "+" : "") + Utils.formatFloat(money));
		return convertView;
	}

}
