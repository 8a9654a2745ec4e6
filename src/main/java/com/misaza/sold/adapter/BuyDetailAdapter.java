/*
 * Adapter for titled sections: each row shows a section title and a nested list of lines produced
 * by splitLines from that section's content. A null items list counts as empty in getCount. Each
 * bound row gets a new BuyDetailChildAdapter.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.DetialCommonBean;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买须知列表的适配器：每一项为标题加若干条内容
 */
public class BuyDetailAdapter extends BaseAdapter {
	private List<DetialCommonBean> items;
	private Context context;
	private LayoutInflater inflater;

	public BuyDetailAdapter(List<DetialCommonBean> items, Context context) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuyDetailViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.listview_buydetail, parent, false);
			holder = new BuyDetailViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.type_title);
			holder.list = (ListViewForScrollView) view.findViewById(R.id.buy_detail_item_lv);
			view.setTag(holder);
		} else {
			holder = (BuyDetailViewHolder) view.getTag();
		}
		DetialCommonBean bean = items.get(position);
		holder.title.setText(bean.getTitle());
		// A new child adapter on every bind makes a recycled row show the current section's lines
		// and not the previous one's.
		holder.list.setAdapter(new BuyDetailChildAdapter(splitLines(bean.getContent()), context));
		return view;
	}

	/** 内容按换行（含html换行标签）拆成多条 */
	static List<String> splitLines(String content) {
		List<String> lines = new ArrayList<String>();
		// Null content gives an empty list, so the nested list shows no rows.
		if (content == null) {
			return lines;
		}
		// The pattern splits on <br>, <br/>, <br />, </br>, \n and \r\n. Pieces are trimmed and
		// blank ones dropped; for example, "a<br/>b\n\n c" gives "a", "b", "c".
		for (String line : content.split("<br\\s*/?>|</br>|\\r?\\n")) {
			if (line.trim().length() > 0) {
				lines.add(line.trim());
			}
		}
		return lines;
	}

}
