/*
 * Shows a list of reviews, one row each, with a level icon, name, phone, date and content. Each
 * row's views are cached in a holder kept in the view tag and refilled on every bind. The level
 * icon is chosen from the review's icon flag.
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
import com.misaza.sold.bean.EvaluateBean;

import java.util.ArrayList;

/**
 * 评价列表的适配器
 */
public class EvaluateAdapter extends BaseAdapter {
	/**
	 * May be null, which gives zero rows; getItem and getView assume a non-null list.
	 */
	private ArrayList<EvaluateBean> list;
	private LayoutInflater inflater;

	public EvaluateAdapter(Context context, ArrayList<EvaluateBean> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluateViewHolder holder;
		View view = convertView;
		// Only a fresh row is inflated and wired to a new holder; recycled rows reuse the holder
		// from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.evaluate_listitem_layout, parent, false);
			holder = new EvaluateViewHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.evaluate_item_level);
			holder.title = (TextView) view.findViewById(R.id.evaluate_item_name);
			holder.subtitle = (TextView) view.findViewById(R.id.evaluate_item_phone);
			holder.status = (TextView) view.findViewById(R.id.evaluate_item_date);
			// The holder's fields are reused generically: status shows the date and price shows
			// the review text.
			holder.price = (TextView) view.findViewById(R.id.evaluate_item_content);
			view.setTag(holder);
		} else {
			holder = (EvaluateViewHolder) view.getTag();
		}
		EvaluateBean bean = list.get(position);
		// 评价等级：1好评，2中评，3差评
		switch (bean.getIconFlag()) {
		case 1:
			holder.image.setImageResource(R.drawable.bg_evalute_good);
			break;
		case 2:
			holder.image.setImageResource(R.drawable.bg_evalute_mid);
			break;
		// Every flag other than 1 or 2, including 0 or an unexpected value, gets the low-rating
		// icon.
		default:
			holder.image.setImageResource(R.drawable.bg_evalute_low);
			break;
		}
		holder.title.setText(bean.getName());
		holder.subtitle.setText(bean.getPhone());
		holder.status.setText(bean.getDate());
		holder.price.setText(bean.getContent());
		return view;
	}

}
