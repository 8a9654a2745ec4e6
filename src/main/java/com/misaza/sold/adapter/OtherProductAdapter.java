/*
 * Lists the extra products of an order. Each row shows the product's display name, its publish
 * price after a yuan sign, and its market price as a struck-through "原价" (original price) line.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.OrderDetailBean;
import com.misaza.sold.utils.Utils;

import java.util.List;

public class OtherProductAdapter extends BaseAdapter {
	private Context context;
	private List<OrderDetailBean.BusinessOtherProduct> products;
	private LayoutInflater inflater;
	private OrderDetailBean.BusinessOtherProduct currentProduct;
	public OtherProductAdapter(Context context,List<OrderDetailBean.BusinessOtherProduct> products) {
		this.context = context;
		this.products = products;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count comes straight from the constructor's list, so that list must not be null.
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId give null and 0 for every position; the product at a position is
		// only reachable through the list passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherProductViewHolder  holder = null;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.product_item_layout, null);
			holder = new OtherProductViewHolder(this);
			holder.priceView = (TextView) view.findViewById(R.id.text_price);
			holder.nameView = (TextView) view.findViewById(R.id.text_name);
			holder.countView = (TextView) view.findViewById(R.id.text_count);
			// setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing.
			// It is done once at inflation because the paint stays with the view when the row is
			// recycled.
			holder.countView.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG );
			view.setTag(holder);
		}else{
			holder = (OtherProductViewHolder) view.getTag();
		}
		
		// currentProduct is overwritten on each call and holds only the row bound last.
		currentProduct = products.get(position);
		holder.nameView.setText(currentProduct.getShowName());
		holder.priceView.setText("￥"+Utils.formatFloat(currentProduct.getPublishPrice()));
		holder.countView.setText("原价：￥"+Utils.formatFloat(currentProduct.getMarketPrice()));
		return view;
	}

}
