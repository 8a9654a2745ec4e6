/*
 * Binds a list of ProductOtherGoods to list rows, showing each item's display name and its publish
 * price after a yuan sign. New rows are inflated once and keep a view holder in their tag, so
 * recycled rows skip the view lookups.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.ProductOtherGoods;
import com.misaza.sold.utils.Utils;

import java.util.List;

public class ProdecutAdapter extends BaseAdapter{
	private Context context;
	private List<ProductOtherGoods> goods;
	private LayoutInflater inflater;
	public ProdecutAdapter(Context context,List<ProductOtherGoods> goods){
		this.context = context;
		this.goods = goods;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return goods.size();
	}
	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids follow positions rather than items.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		View view = convertView;
		// A null convertView means no recycled row is available.
		if (view == null) {
			view = inflater.inflate(R.layout.product_view, null);
			holder = new ProductViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.each_quan_name);
			holder.priceView = (TextView) view.findViewById(R.id.each_quan_price);
			view.setTag(holder);
		}else{
			// A recycled row already carries the holder set when it was first inflated.
			holder = (ProductViewHolder) view.getTag();
		}
		ProductOtherGoods good = goods.get(position);
		holder.nameView.setText(good.getShowName());
		// The yuan sign is prepended to whatever Utils.formatFloat returns for the price.
		holder.priceView.setText("￥"+Utils.formatFloat(good.getPublishPrice()));
		return view;
	}

}
