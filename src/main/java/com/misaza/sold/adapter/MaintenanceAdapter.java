/*
 * Lists the coupons a user can apply when paying. Each row's check icon follows the coupon's
 * boolSelect flag, and its label follows the coupon type. The row also shows a deduction that
 * getView works out from the coupon's face value and the order amount given to the constructor.
 * The list and the amount are fixed at construction.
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
import com.misaza.sold.bean.PayInfomation;
import com.misaza.sold.utils.Utils;

import java.util.List;

/**
 * 支付时可选优惠券（保养券、加油券、洗车券、美容券）列表的适配器
 */
public class MaintenanceAdapter extends BaseAdapter {
	private List<PayInfomation.UserBonusEntity> bonusList;
	/**
	 * Order total; it caps the deduction shown for each coupon.
	 */
	private float orderMoney;
	private LayoutInflater inflater;

	public MaintenanceAdapter(Context context, List<PayInfomation.UserBonusEntity> bonusList, float orderMoney) {
		this.bonusList = bonusList;
		this.orderMoney = orderMoney;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null coupon list is shown as zero rows.
		return bonusList == null ? 0 : bonusList.size();
	}

	@Override
	public Object getItem(int position) {
		return bonusList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaintenanceViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.listview_maintenance, parent, false);
			holder = new MaintenanceViewHolder(this);
			holder.iconView = (ImageView) view.findViewById(R.id.maintenance_select);
			holder.nameView = (TextView) view.findViewById(R.id.maintenance_name);
			holder.valueView = (TextView) view.findViewById(R.id.maintenance_value);
			view.setTag(holder);
		} else {
			holder = (MaintenanceViewHolder) view.getTag();
		}
		PayInfomation.UserBonusEntity bonus = bonusList.get(position);
		// boolSelect is a Boolean, so null is treated the same as unselected.
		if (bonus.getBoolSelect() != null && bonus.getBoolSelect()) {
			holder.iconView.setImageResource(R.drawable.deliver_goods_select_sign);
		} else {
			holder.iconView.setImageResource(R.drawable.deliver_goods_select_cicle);
		}
		float faceValue = bonus.getFaceValue();
		// 与支付页面一致：绑定型保养券的面值即为需支付金额，其他券最多抵扣到只付0.01元
		float minus = faceValue >= orderMoney ? orderMoney - 0.01f : faceValue;
		switch (bonus.getType()) {
		case 1:
			holder.nameView.setText("洗车券");
			break;
		case 2:
			// For a type 2 coupon, bonusType 2 labels it with its formatted face value plus "元劵";
			// any other bonusType reads as a maintenance coupon.
			holder.nameView.setText(bonus.getBonusType() == 2 ? Utils.formatFloat(faceValue) + "元劵" : "保养券");
			if (bonus.getBonusType() == 2) {
				// Here the shown amount is the order total minus the face value, for example 120 -
				// 100 = 20.
				minus = orderMoney - faceValue;
			}
			break;
		case 3:
			holder.nameView.setText("美容券");
			break;
		case 5:
			holder.nameView.setText("加油券");
			break;
		// Any type other than 1, 2, 3 and 5 gets the generic coupon label.
		default:
			holder.nameView.setText("优惠券");
			break;
		}
		// The deduction is shown after a dash and the yuan sign.
		holder.valueView.setText("—￥" + Utils.formatFloat(minus));
		return view;
	}

}
