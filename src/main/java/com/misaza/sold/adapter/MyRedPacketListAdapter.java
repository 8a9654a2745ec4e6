/*
 * Renders a list of coupons in one row layout that holds two alternative panels, and fills only
 * one of them per coupon, chosen by its bonus type. The first inflation of a row caches all its
 * child views in a holder stored as the view tag, and later reuse reads them back from that tag.
 * Types 1 and 3 show the detail panel and hide the root panel, type 2 does the reverse, and the
 * coupon's status then picks background drawables and extra lines. The currentCoupon field is
 * overwritten by every getView call, so it only ever holds the coupon bound last.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MyCouponListBean;
import com.misaza.sold.bean.MyCouponListBean.CouponDetail;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.Utils;

import java.util.List;

public class MyRedPacketListAdapter extends BaseAdapter {
	private Context context;
	private List<CouponDetail> coupons;
	private MyCouponListBean.CouponDetail currentCoupon;
	private LayoutInflater inflater;
	public MyRedPacketListAdapter(Context context,List<CouponDetail> coupons) {
		this.context = context;
		this.coupons = coupons;
		inflater =LayoutInflater.from(context);
	}
	/**
	 * Only the reference is swapped; rows show the new list once notifyDataSetChanged is called on
	 * this adapter.
	 */
	public void setCoupons(List<CouponDetail> coupons) {
		this.coupons = coupons;
	}
	@Override
	public int getCount() {
		// The count comes straight from the list, so the list passed to the constructor or to
		// setCoupons must not be null.
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId give null and 0 for every position, so code that needs the coupon
		// at a position has to read it from the list it supplied.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyRedPacketViewHolder holder = null;
		View view = convertView;
		if (view == null) {
			// Every child lookup has to happen in this branch, because a recycled row gets its
			// views only from the tag set below.
			view = inflater.inflate(R.layout.myorderlist_item_layout, null);
			holder = new MyRedPacketViewHolder(this);
			holder.rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
			holder.titleView = (TextView) view.findViewById(R.id.text_card);
			holder.amountView = (TextView) view.findViewById(R.id.text_money);
			holder.dateView = (TextView) view.findViewById(R.id.text_time);
			holder.statusView = (TextView) view.findViewById(R.id.text_red);
			holder.detailLayout = (LinearLayout) view.findViewById(R.id.detail_layout);
			holder.limitView = (TextView) view.findViewById(R.id.text_use);
			holder.useTitleView = (TextView) view.findViewById(R.id.text_owner_title);
			holder.useLayout = (RelativeLayout) view.findViewById(R.id.text_owner_layout);
			holder.useAmountView = (TextView) view.findViewById(R.id.text_amount);
			holder.useDateView = (TextView) view.findViewById(R.id.text_date);
			holder.useStatusView = (TextView) view.findViewById(R.id.text_owner_status);
			holder.useNoteView = (TextView) view.findViewById(R.id.text_end_note);
			holder.useButtonView = (TextView) view.findViewById(R.id.text_button);
			holder.useTagView = (TextView) view.findViewById(R.id.amount_desc);
			view.setTag(holder);
		} else {
			holder = (MyRedPacketViewHolder) view.getTag();
		}
		currentCoupon = coupons.get(position);
		// A bonus type other than 1, 2 or 3 changes nothing, so a recycled row keeps the panel and
		// text its previous coupon left.
		switch (currentCoupon.getBonusType()) {
		case 1:
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.rootLayout.setVisibility(View.GONE);
			holder.useTitleView.setText(currentCoupon.getName());
			holder.useDateView.setVisibility(View.GONE);
			holder.useAmountView.setText(Utils.formatFloat(currentCoupon.getFaceValue()));
			holder.useTitleView.setBackgroundResource(R.drawable.bonus_black_title_bg);
			holder.useLayout.setBackgroundResource(R.drawable.bonus_black_bg);
			holder.useStatusView.setText(currentCoupon.getBonusTypeName());
			holder.useNoteView.setVisibility(View.VISIBLE);
			// The end time is turned into text by concatenation and cut at the first space,
			// keeping only the part before it; for example, a value "X Y" is shown as "X" after
			// the deadline prefix.
			holder.useNoteView.setText("截止使用日期: "+(currentCoupon.getEndTime()+"").split(" ")[0]);
			holder.useButtonView.setText(currentCoupon.getStatusName());
			// This later call wins over the GONE set above, so the date line keeps its space but
			// shows nothing.
			holder.useDateView.setVisibility(View.INVISIBLE);
			// Status 2 gets the red backgrounds; any other status sets the black ones again.
			if (currentCoupon.getStatus() == 2) {
				holder.useTitleView.setBackgroundResource(R.drawable.bonus_red_title_bg);
				holder.useLayout.setBackgroundResource(R.drawable.bonus_red_bg);
			}else {
				holder.useTitleView.setBackgroundResource(R.drawable.bonus_black_title_bg);
				holder.useLayout.setBackgroundResource(R.drawable.bonus_black_bg);
			}
			break;
		case 2:
			holder.detailLayout.setVisibility(View.GONE);
			holder.rootLayout.setVisibility(View.VISIBLE);
			holder.amountView.setText(currentCoupon.getBonusTypeName());
			// In this panel the face value appears twice: inside the sentence "pay X yuan to buy
			// all maintenance products" and again in the "X yuan maintenance voucher" label.
			holder.statusView.setText("支付"+Utils.formatFloat(currentCoupon.getFaceValue())+"元就可购买保养所有产品");
			holder.limitView.setText(Utils.formatFloat(currentCoupon.getFaceValue())+"元保养券");
			holder.dateView.setText("截止使用日期："+(currentCoupon.getEndTime()+"").split(" ")[0]);
			holder.titleView.setText(currentCoupon.getStatusName());
			// Status 2 picks the not-use ticket background for the whole root panel; every other
			// status picks the plain one.
			if (currentCoupon.getStatus() == 2) {
				holder.rootLayout.setBackgroundResource(R.drawable.exchange_cicket_bg_not_use);
			}else {
				holder.rootLayout.setBackgroundResource(R.drawable.exchange_cicket_bg);
			}
			break;
		case 3:
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.rootLayout.setVisibility(View.GONE);
			holder.useAmountView.setText(Utils.formatFloat(currentCoupon.getFaceValue()));
			holder.useTitleView.setText(currentCoupon.getName());
			holder.useStatusView.setText(currentCoupon.getBonusTypeName());
			// The deadline note is shown only when CheckUtil.isEmpty returns false for the end
			// time; otherwise it is hidden but keeps its space.
			if (!CheckUtil.isEmpty(currentCoupon.getEndTime())) {
				holder.useNoteView.setVisibility(View.VISIBLE);
				holder.useNoteView.setText("截止使用日期："+(currentCoupon.getEndTime()+"").split(" ")[0]);
			}else {
				holder.useNoteView.setVisibility(View.INVISIBLE);
			}
			holder.useButtonView.setText(currentCoupon.getStatusName());
			// Statuses 0, 2 and 4 show the coupon-code line, with red backgrounds for 2 and orange
			// for 0 and 4. Any other status leaves the backgrounds and code line as the row's
			// previous binding set them.
			switch (currentCoupon.getStatus()) {
			case 0:
				holder.useTitleView.setBackgroundResource(R.drawable.bonus_orange_title_bg);
				holder.useLayout.setBackgroundResource(R.drawable.bonus_orange_bg);
				holder.useDateView.setVisibility(View.VISIBLE);
				holder.useDateView.setText("券码: "+currentCoupon.getBonusCode());
				break;
			case 2:
				holder.useTitleView.setBackgroundResource(R.drawable.bonus_red_title_bg);
				holder.useLayout.setBackgroundResource(R.drawable.bonus_red_bg);
				holder.useDateView.setVisibility(View.VISIBLE);
				holder.useDateView.setText("券码: "+currentCoupon.getBonusCode());
				break;
			case 3:
				holder.useTitleView.setBackgroundResource(R.drawable.bonus_orange_title_bg);
				holder.useLayout.setBackgroundResource(R.drawable.bonus_orange_bg);
				holder.useDateView.setVisibility(View.INVISIBLE);
				// Status 3 also hides the deadline note, so the note is hidden even when the
				// end-time check above had just made it visible.
				holder.useNoteView.setVisibility(View.GONE);
				
				break;
			case 4:
				holder.useTitleView.setBackgroundResource(R.drawable.bonus_orange_title_bg);
				holder.useLayout.setBackgroundResource(R.drawable.bonus_orange_bg);
				holder.useDateView.setVisibility(View.VISIBLE);
				holder.useDateView.setText("券码: "+currentCoupon.getBonusCode());
				break;

			default:
				break;
			}
		default:
			break;
		}
		return view;
	}
	

}
