/*
 * Binds third-level home entries (icon, name, content text, red badge) into grid cells. As a side
 * effect of binding, it stores the link, title and id of entries whose name mentions refuelling
 * ("加油") or insurance ("保险") in SPUtils. Entries arrive only through setItems, and the count stays
 * 0 until then. Because the storing happens inside getView, it repeats every time such a cell is
 * drawn again, and a later matching cell overwrites what an earlier one stored.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.HomeDataBean.ThirdLevel;
import com.misaza.sold.utils.SPUtils;

import java.util.ArrayList;

public class OtherGridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ThirdLevel> items;
	public OtherGridViewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only the reference is swapped; the grid shows the new entries after notifyDataSetChanged is
	 * called.
	 */
	public void setItems(ArrayList<ThirdLevel> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Both getItem and getItemId return the position itself rather than the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherGridViewHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new OtherGridViewHolder(this);
			view = inflater.inflate(R.layout.other_item_layout, null);
			holder.iconView = (ImageView) view.findViewById(R.id.other_logo_img);
			holder.titleView = (TextView) view.findViewById(R.id.other_title_text);
			holder.priceView = (TextView) view.findViewById(R.id.other_price_text);
			holder.badgeView = (ImageView) view.findViewById(R.id.other_tag_img_red);
			view.setTag(holder);
		}else{
			holder = (OtherGridViewHolder) view.getTag();
		}
		// The icon goes through the shared App image loader with the third-level round-corner
		// options. The text fields below are set even when the source is blank, so a recycled cell
		// carries nothing over from its previous entry.
		App.imageLoader.displayImage(items.get(position).getPicUrl(), holder.iconView, App.roundCornerOptionsThird,
				App.displayListener);
		if (!TextUtils.isEmpty(items.get(position).getName())) {
			holder.titleView.setText(items.get(position).getName());
		}else{
			holder.titleView.setText("");
		}
		if (!TextUtils.isEmpty(items.get(position).getContent())) {
			holder.priceView.setText(items.get(position).getContent());
		}else{
			holder.priceView.setText("");
		}
		// The badge is visible only when the status value is exactly "2"; a blank or any other
		// value hides it.
		if (!TextUtils.isEmpty(items.get(position).getStatusVal())) {
			if ("2".equals(items.get(position).getStatusVal())) {
				holder.badgeView.setVisibility(View.VISIBLE);
			}else {
				holder.badgeView.setVisibility(View.GONE);
			}
		}else{
			holder.badgeView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(items.get(position).getName())) {
			// The refuelling word is tested first, so a name holding both words writes only the
			// refuel keys. Each key gets an empty string when its source is blank, which clears
			// whatever an earlier entry stored there.
			if (items.get(position).getName().contains("加油")) {
				if (!TextUtils.isEmpty(items.get(position).getUrl())) {
					SPUtils.putString("refuel", items.get(position).getUrl());
				}else{
					SPUtils.putString("refuel", "");
				}
				if (!TextUtils.isEmpty(items.get(position).getName())) {
					SPUtils.putString("refuel_title", items.get(position).getName());
				}else{
					SPUtils.putString("refuel_title", "");
				}
				if (!TextUtils.isEmpty(items.get(position).getId())) {
					SPUtils.putString("refuel_id", items.get(position).getId());
				}else{
					SPUtils.putString("refuel_id", "");
				}
			}else if (items.get(position).getName().contains("保险")) {
				if (!TextUtils.isEmpty(items.get(position).getUrl())) {
					SPUtils.putString("carinsurance", items.get(position).getUrl());
				}else{
					SPUtils.putString("carinsurance", "");
				}
				if (!TextUtils.isEmpty(items.get(position).getName())) {
					SPUtils.putString("carinsurance_title", items.get(position).getName());
				}else{
					SPUtils.putString("carinsurance_title", "");
				}
				if (!TextUtils.isEmpty(items.get(position).getId())) {
					SPUtils.putString("carinsurance_id", items.get(position).getId());
				}else{
					SPUtils.putString("carinsurance_id", "");
				}
			}
		}
		return view;
	}

}
