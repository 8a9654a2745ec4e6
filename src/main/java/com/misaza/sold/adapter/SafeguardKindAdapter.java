/*
 * Shows a list of plain strings, one per row in the safeguard-kind item layout, and reuses each
 * row's holder through its view tag.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;

import java.util.ArrayList;

public class SafeguardKindAdapter extends BaseAdapter {
	private ArrayList<String> items;
	private LayoutInflater inflater;
	public SafeguardKindAdapter(Context context,ArrayList<String> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// The count reads the list directly, so the constructor must get a non-null list.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position, not the string, so callers look up the text in their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		SafeguardKindViewHolder holder = null;
		if (view == null) {
			holder = new SafeguardKindViewHolder(this);
			view = inflater.inflate(R.layout.safeguard_kind_item_layout, null);
			holder.nameView= (TextView) view.findViewById(R.id.detailstitle_view);
			view.setTag(holder);
		}else{
			holder = (SafeguardKindViewHolder) view.getTag();
		}
		holder.nameView.setText(items.get(position));
		return view;
	}

}
