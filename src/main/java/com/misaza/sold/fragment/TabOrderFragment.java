/*
 * Builds the order screen: four order pagers in a ViewPager, with a tab strip above it. The
 * inflated layout is kept and reused when the view is rebuilt. Each view creation requests the
 * first page of all orders. An EventBus event switches the pager to the refund tab, so the
 * fragment registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.misaza.sold.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.MyOrderAdapter;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.base.BaseOrderPager;
import com.misaza.sold.bean.EventBusBean;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.orderpager.AllOrderPager;
import com.misaza.sold.orderpager.NoConsumptionPager;
import com.misaza.sold.orderpager.NoPayPager;
import com.misaza.sold.orderpager.RefundPager;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.views.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TabOrderFragment extends BaseFragment {

	private TextView tv_title;
	private ViewPager vpager;
	private List<BaseOrderPager> mList;
	private MyOrderAdapter myAdapter;
	private PagerSlidingTabStrip psts_tabstrip;
	private Activity activity;
	private ImageButton ib_back;
	/**
	 * Nothing shown assigns this, so it stays 0 and setViews opens the first tab.
	 */
	private int index;
	private View contentView, rootView;

	@Override
	public void firstload() {
		
	}

	@Override
	public void getViews() {
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		vpager = (ViewPager) contentView.findViewById(R.id.vpager);
		psts_tabstrip = (PagerSlidingTabStrip) contentView
				.findViewById(R.id.psts_tabstrip);
		ib_back = (ImageButton) contentView.findViewById(R.id.ib_back);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The same view is reused across view recreations. It is detached from its old parent
		// first, because a view can belong to only one parent.
		if(contentView == null) {
			contentView = inflater.inflate(R.layout.activity_tab_order, container, false);
		} else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		// setViews reads the fields that getViews fills, so this order must hold.
		getViews();
		setViews();
		setListeners();
		// 请求全部订单
		AppApi.orderListAll(activity, SPUtils.getUserId(), 1, "20", 1, this);
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering only happens when the bus reports a subscriber for EventBusBean.
		if(EventBus.getDefault().hasSubscriberForEvent(EventBusBean.class)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Index 3 works only because setViews adds RefundPager fourth; reordering mList changes which
	 * tab this selects.
	 */
	public void onEvent(EventBusBean bean) {
		// 切换到退款标签页
		vpager.setCurrentItem(3);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page start and end use the same name, so analytics can pair them.
		MobclickAgent.onPageEnd("TabOrderFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TabOrderFragment");
	}

	@Override
	public void onSuccess(Action action, Object result) {
		
	}

	@Override
	public void pullUpload(int page) {
		
	}


	@Override
	public void setListeners() {

	}

	@Override
	public void setViews() {
		tv_title.setText("我的订单");
		ib_back.setVisibility(View.INVISIBLE);
		// The list order sets the tab order for the adapter and the tab strip.
		mList = new ArrayList<BaseOrderPager>();
		mList.add(new AllOrderPager(activity));
		mList.add(new NoPayPager(activity));
		mList.add(new NoConsumptionPager(activity));
		mList.add(new RefundPager(activity));
		myAdapter = new MyOrderAdapter(mActivity, mList);
		vpager.setAdapter(myAdapter);
		// The tab strip is bound after the adapter is attached to the pager.
		psts_tabstrip.setViewPager(vpager);
		vpager.setCurrentItem(index);
	}
}
