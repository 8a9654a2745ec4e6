/*
 * Drives an expandable list where each group is a category name and its children are film
 * products. The adapter takes a map from category to products. setFilmList copies the map's keys
 * into a group list, and that list fixes the group order. The children are looked up from the map
 * by group name each time they are needed. Group rows show a name and an arrow that turns when the
 * group expands. Child rows show the name, the sale price and the struck-through market price, a
 * hot marker, and optional logo and reclassify tags.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.GlassFilmBean;
import com.misaza.sold.utils.PictureUtils;
import com.misaza.sold.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 车膜列表: 分类为组，车膜商品为子项
 */
public class GlassFilmExpandAdapter extends BaseExpandableListAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Group names in the map's insertion order, since the map is a LinkedHashMap. This list
	 * decides the group positions.
	 */
	private List<String> groups = new ArrayList<String>();
	private LinkedHashMap<String, List<GlassFilmBean.GlassBean>> filmList;

	public GlassFilmExpandAdapter(Context context, LinkedHashMap<String, List<GlassFilmBean.GlassBean>> filmList) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		setFilmList(filmList);
	}

	/**
	 * A null map becomes an empty map, so there are zero groups. The key list is a snapshot, so
	 * keys added to the map later do not appear until this method is called again. The method does
	 * not notify the view itself.
	 */
	public void setFilmList(LinkedHashMap<String, List<GlassFilmBean.GlassBean>> filmList) {
		this.filmList = filmList == null ? new LinkedHashMap<String, List<GlassFilmBean.GlassBean>>() : filmList;
		groups = new ArrayList<String>(this.filmList.keySet());
	}

	/**
	 * Shared lookup for the child methods. A missing key or a null list gives a new empty list, so
	 * that group reports zero children instead of failing.
	 */
	private List<GlassFilmBean.GlassBean> children(int groupPosition) {
		List<GlassFilmBean.GlassBean> list = filmList.get(groups.get(groupPosition));
		return list == null ? new ArrayList<GlassFilmBean.GlassBean>() : list;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child id is the product's goodsId. hasStableIds returns false, so the list does not
		// rely on these ids staying the same across changes.
		return children(groupPosition).get(childPosition).goodsId;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ExpandableViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_glassfilm_group, parent, false);
			holder = new ExpandableViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_glass_group_name);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_glass_group_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ExpandableViewHolder) convertView.getTag();
		}
		holder.title.setText(groups.get(groupPosition));
		// 展开时箭头朝下
		holder.image.setRotation(isExpanded ? 90 : 0);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ExpandableViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_glassfilm_child, parent, false);
			holder = new ExpandableViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_glass_name);
			holder.subtitle = (TextView) convertView.findViewById(R.id.tv_glass_publishprice);
			holder.label = (TextView) convertView.findViewById(R.id.tv_glass_marketprice);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_lv_glass);
			holder.row1 = (LinearLayout) convertView.findViewById(R.id.ll_glass_logo);
			holder.row2 = (LinearLayout) convertView.findViewById(R.id.ll_glass_reclassify);
			// The strike-through is set once, when the row is inflated. setFlags replaces the
			// paint flags with exactly strike-through and anti-alias.
			holder.label.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (ExpandableViewHolder) convertView.getTag();
		}
		GlassFilmBean.GlassBean bean = children(groupPosition).get(childPosition);
		holder.title.setText(bean.name);
		// Both prices are shown as "￥" followed by the value formatted by Utils.formatFloat.
		holder.subtitle.setText("￥" + Utils.formatFloat(bean.publishPrice));
		holder.label.setText("￥" + Utils.formatFloat(bean.marketPrice));
		// 热销标识
		holder.image.setVisibility(bean.ishot == 1 ? View.VISIBLE : View.GONE);
		// 货品类型标签(图片)、重分类标签
		if (TextUtils.isEmpty(bean.goodsTypeLogo)) {
			// The logo row is hidden when there is no logo URL. Otherwise it is shown and its
			// image is loaded inside it.
			holder.row1.setVisibility(View.GONE);
		} else {
			holder.row1.setVisibility(View.VISIBLE);
			// The logo's image view is looked up inside row1 on every bind, because the holder
			// does not cache it.
			PictureUtils.getInstance(context).display((ImageView) holder.row1.findViewById(R.id.iv_glass_logo), bean.goodsTypeLogo);
		}
		if (TextUtils.isEmpty(bean.reclassify)) {
			// The reclassify tag is handled the same way as the logo: hidden when empty, and shown
			// with its text otherwise.
			holder.row2.setVisibility(View.GONE);
		} else {
			holder.row2.setVisibility(View.VISIBLE);
			((TextView) holder.row2.findViewById(R.id.tv_glass_reclassify)).setText(bean.reclassify);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child can be selected, so child clicks reach the list's listener.
		return true;
	}

}
