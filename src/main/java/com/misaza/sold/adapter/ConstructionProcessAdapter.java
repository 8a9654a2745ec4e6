/*
 * Binds a list of process steps to rows that each show a step title and its content text. Rows are
 * recycled through a holder stored in the view tag, so the two text views are looked up only once
 * per inflated row.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.GlassFilmDetailBean.GlassFilmDetail.LateContent;

import java.util.ArrayList;

/**
 * 贴膜施工流程列表的适配器：每一步的标题和内容
 */
public class ConstructionProcessAdapter extends BaseAdapter {
	/**
	 * May be null, in which case the list shows no rows; getItem and getView expect a non-null
	 * list.
	 */
	private ArrayList<LateContent> steps;
	private LayoutInflater inflater;

	public ConstructionProcessAdapter(Context context, ArrayList<LateContent> steps) {
		this.steps = steps;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return steps == null ? 0 : steps.size();
	}

	@Override
	public Object getItem(int position) {
		return steps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConstructionProcessViewHolder holder;
		View view = convertView;
		// A new row is inflated only when there is no recycled view; a recycled view already
		// carries its holder in its tag.
		if (view == null) {
			view = inflater.inflate(R.layout.construction_process_item_layout, parent, false);
			holder = new ConstructionProcessViewHolder(this);
			holder.first = (TextView) view.findViewById(R.id.construction_process_title);
			holder.second = (TextView) view.findViewById(R.id.construction_process_content);
			view.setTag(holder);
		} else {
			holder = (ConstructionProcessViewHolder) view.getTag();
		}
		LateContent step = steps.get(position);
		holder.first.setText(step.getTitle());
		String content = step.getContent();
		// A null content is shown as empty text, and each "</br>" marker is removed, so "a</br>b"
		// is displayed as "ab".
		holder.second.setText(content == null ? "" : content.replaceAll("</br>", ""));
		return view;
	}

}
