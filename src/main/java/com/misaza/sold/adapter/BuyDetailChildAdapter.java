/*
 * Flat adapter over a list of text lines, one TextView row per line, used as the nested list
 * inside each BuyDetailAdapter section. A null list yields zero rows. Recycled rows are rebound
 * through the holder stored in the view's tag.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;

import java.util.List;

/**
 * 购买须知每一项下的内容条目的适配器
 */
public class BuyDetailChildAdapter extends BaseAdapter {
	private List<String> lines;
	private LayoutInflater inflater;

	public BuyDetailChildAdapter(List<String> lines, Context context) {
		this.lines = lines;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return lines == null ? 0 : lines.size();
	}

	@Override
	public Object getItem(int position) {
		return lines.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuyDetailChildViewHolder holder;
		View view = convertView;
		if (view == null) {
			// Inflating with the parent but without attaching applies the parent's layout params
			// and leaves attaching to the list.
			view = inflater.inflate(R.layout.listview_buydetail_child, parent, false);
			holder = new BuyDetailChildViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.tv_detail);
			view.setTag(holder);
		} else {
			holder = (BuyDetailChildViewHolder) view.getTag();
		}
		// The text is set on every call, so a recycled row never keeps a stale line.
		holder.title.setText(lines.get(position));
		return view;
	}

}
