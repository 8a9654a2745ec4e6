/*
 * Shows order rows for one order tab, with date, order code, price and status name. The tab index
 * is fixed at construction and decides, together with each order's status, whether a pay button
 * appears. The button opens the order detail screen with that order's encrypted id, the tab index
 * and the status. The list can be swapped through setOrders, which does not refresh the list by
 * itself.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.activity.OrderDetailPadActivity;
import com.misaza.sold.bean.OrderListAllBean;
import com.misaza.sold.utils.Utils;

import java.util.List;

/**
 * 我的订单列表（全部、待付款、未消费、退款）的适配器
 */
public class MyOrderNoPayAdapter extends BaseAdapter {
	private Context context;
	private List<OrderListAllBean.OrderListBean> orders;
	/** 所在标签页：0全部，1待付款，2未消费，3退款 */
	private int tab;
	private LayoutInflater inflater;

	public MyOrderNoPayAdapter(Context context, List<OrderListAllBean.OrderListBean> orders, int tab) {
		this.context = context;
		this.orders = orders;
		this.tab = tab;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the backing list without notifying; call notifyDataSetChanged afterwards.
	 */
	public void setOrders(List<OrderListAllBean.OrderListBean> orders) {
		this.orders = orders;
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyOrderNoPayViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.lv_nopay_item, parent, false);
			holder = new MyOrderNoPayViewHolder(this);
			holder.payButton = (Button) view.findViewById(R.id.order_item_pay);
			holder.dateView = (TextView) view.findViewById(R.id.order_item_date);
			holder.orderNoView = (TextView) view.findViewById(R.id.order_item_code);
			holder.priceView = (TextView) view.findViewById(R.id.order_item_price);
			holder.statusView = (TextView) view.findViewById(R.id.order_item_status);
			view.setTag(holder);
		} else {
			holder = (MyOrderNoPayViewHolder) view.getTag();
		}
		// Final so the click listener below can capture this row's order.
		final OrderListAllBean.OrderListBean order = orders.get(position);
		holder.dateView.setText("下单时间：" + order.getCreateTime());
		holder.orderNoView.setText("订单号：" + order.getOrderCode());
		holder.priceView.setText("￥" + Utils.formatFloat(order.getOrderMoney()));
		holder.statusView.setText(order.getStatusName());
		// 待付款的订单显示“去支付”，进入订单详情完成支付
		if (order.getStatus() == 1 && tab != 3) {
			holder.payButton.setVisibility(View.VISIBLE);
			holder.payButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The detail screen receives the order's encrypted id under "orderId", the tab
					// under "index_value" and the raw status under "status".
					Intent intent = new Intent(context, OrderDetailPadActivity.class);
					intent.putExtra("orderId", order.getEncryptId());
					intent.putExtra("index_value", tab);
					intent.putExtra("status", order.getStatus());
					context.startActivity(intent);
				}
			});
		} else {
			holder.payButton.setVisibility(View.GONE);
			// Clearing the listener keeps a recycled row from still opening the previous order.
			holder.payButton.setOnClickListener(null);
		}
		return view;
	}

}
