/*
 * Lists cities by name under sticky letter headers. Each city's sort letters supply both the
 * header text and a header id, so neighbouring cities with the same first letter share one header.
 * getPositionForSection maps a letter code to the first matching city, while getSectionForPosition
 * and getSections give fixed answers.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.SelectCityBean.CityList;
import com.misaza.sold.views.StickyListHeadersAdapter;

import java.util.ArrayList;

public class PositioningSelectCityAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

	// 城市拼音列表
	private ArrayList<CityList> cities;

	private LayoutInflater inflater;

	public PositioningSelectCityAdapter(Context context, ArrayList<CityList> cities) {
		this.cities = cities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		PositioningCityViewHolder holder;
		if (convertView == null) {
			holder = new PositioningCityViewHolder(this);
			convertView = inflater.inflate(R.layout.hot_city_header_item, parent,
					false);
			holder.cityView = (TextView) convertView.findViewById(R.id.hot_city_header_text);
			convertView.setTag(holder);
		} else {
			holder = (PositioningCityViewHolder) convertView.getTag();
		}
		// The header shows the whole sort-letters string, while getHeaderId below uses only its
		// first character.
		holder.cityView.setText(cities.get(position).getSortLetters());
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The first character widens to a long, so for example a sort string starting with 'B'
		// gives id 66. Cities share a header only if their letters start with the same exact
		// character, with case counted.
		return cities.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public int getPositionForSection(int section) {
		// This is a linear scan from the top. section is compared as a character code after
		// upper-casing, so section 66 matches the first city whose letters begin with "b" or "B".
		// The method returns -1 when no city starts with that letter.
		for (int i = 0, count = getCount(); i < count; i++) {
			if (cities.get(i).getSortLetters().toUpperCase()
					.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return new Object[0];
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleTextViewHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new SingleTextViewHolder();
			view = inflater.inflate(R.layout.city_item, null);
			holder.textView = (TextView) view.findViewById(R.id.singleTextItem);
			view.setTag(holder);
		}else{
			holder = (SingleTextViewHolder) view.getTag();
		}
		holder.textView.setText(cities.get(position).getCity_name());
	          return view;
	}

}
