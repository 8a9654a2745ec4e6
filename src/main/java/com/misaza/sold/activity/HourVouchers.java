/*
 * Lists voucher businesses for one brand, ten per page, inside a pull-to-refresh scroll view,
 * fetched with AppApi.voucherList. The first load runs only when the intent carries isLocalBool as
 * true, and the same intent supplies the brand name, brand id and goods type. Pulling down reloads
 * page 1, and pulling up asks for the next page until the server's total page count is reached.
 * onSuccess takes pageNum and the total from each reply, rebuilding the adapter on page 1 and
 * appending on later pages, while onError steps pageNum back so a failed page can be requested
 * again.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misaza.api.utils.LogUtils;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshScrollView;
import com.misaza.sold.R;
import com.misaza.sold.adapter.HourVouchersAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.bean.VoucherBusiness;
import com.misaza.sold.bean.VoucherBusinessList;
import com.misaza.sold.bean.VoucherResult;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.ListViewForScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HourVouchers extends BaseActivity implements OnClickListener, OnRefreshListener2<ScrollView> {
	private PullToRefreshScrollView mScrollView;
	private ListViewForScrollView mListView;
	private HourVouchersAdapter shiQuanAdapter;
	private TextView carTypeName;
	/**
	 * The list the adapter shows: empty until page 1 arrives, then the page-1 coupon list itself,
	 * to which later pages are appended.
	 */
	private List<VoucherBusiness> mLiGongShiQuansListAll;
	private List<VoucherBusiness> mLiGongShiQuansList;
	String brandName;
	String brandId;
	String goodsType;
	private View goBack;
	/**
	 * Page to request next, or the last page loaded; the server's page number overwrites it on
	 * each success.
	 */
	int pageNum = 1;
	/**
	 * Total pages from the last reply; it is 0 until a reply arrives, so a pull-up before then
	 * only ends the refresh.
	 */
	private int toatalPagerNum;
	private TextView tvTitle;

	@Override
	public void getViews() {
		goBack = findViewById(R.id.back);
		mScrollView = (PullToRefreshScrollView) findViewById(R.id.mScrollView);
		// BOTH enables pull-down reload and pull-up paging.
		mScrollView.setMode(Mode.BOTH);
		carTypeName = (TextView) findViewById(R.id.tv_car_model);
		mListView = (com.misaza.sold.views.ListViewForScrollView) findViewById(R.id.mListView);
		tvTitle = (TextView) findViewById(R.id.tv);
		tvTitle.setText("选择4s店");
		mLiGongShiQuansListAll = new ArrayList<VoucherBusiness>();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hour_vouchers);
		getViews();
		// setViews must run after getViews, because the DynamicBox wraps mScrollView, and before
		// setListeners, which sets the box click listener.
		setViews();
		setListeners();
		boolean isLocalBool = getIntent().getBooleanExtra("isLocalBool", false);
		if(isLocalBool){
			brandName = getIntent().getStringExtra("brandName");
			brandId = getIntent().getStringExtra("brandId");
			goodsType = getIntent().getStringExtra("goodsType");
			box.showLoadingLayout();
			// brandId, goodsType and the saved city id must be numeric strings for
			// Integer.valueOf; 10 is the page size.
			AppApi.voucherList(mContext, brandName,
					Integer.valueOf(brandId), Integer.valueOf(goodsType),
					Integer.valueOf(SPUtils.getCityId()), 10, pageNum,this);
		}

	}

	@Override
	public void onError(Action action, Object t) {
		switch (action) {
		case NETWORK_FAILED:
		case VOUCHERLIST_JSON:
			if (t instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext,
						((ResponseErrorMessage) t).getMsg());
			} else {
				ToastUtil.showToast(mContext, getResources().getString(
						R.string.error_title));
			}
			// Undoes the increment from a failed pull-up: if page 2 fails, pageNum goes back to 1,
			// so the next pull-up requests page 2 again.
			if (pageNum > 1) {
				pageNum--;
			}
			mScrollView.onRefreshComplete();
			// Every failure in these cases also shows the exception layout, including a failed
			// later page.
			box.showExceptionLayout();
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Reset before the request so that the reply for page 1 makes onSuccess rebuild the list.
		pageNum = 1;
		AppApi.voucherList(mContext, brandName,
				Integer.valueOf(brandId), Integer.valueOf(goodsType),
				Integer.valueOf(SPUtils.getCityId()), 10, pageNum,this);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// With 3 pages and pageNum 3 nothing is requested, and the spinner must be stopped here
		// because no reply will arrive.
		if (pageNum < toatalPagerNum) {
			pageNum ++;
			AppApi.voucherList(mContext, brandName,
					Integer.valueOf(brandId), Integer.valueOf(goodsType),
					Integer.valueOf(SPUtils.getCityId()), 10, pageNum,this);
		} else {
			ToastUtil.showToast(mContext, "数据已全部加载");
			mScrollView.onRefreshComplete();
		}
	}
	@Override
	public void onSuccess(Action action, Object t) {
		switch (action) {
		case VOUCHERLIST_JSON:
			// Records an analytics event with MobclickAgent on each successful page.
			MobclickAgent.onEvent(this, "coupon_goods_show");
			CDSMessage message2 = (CDSMessage) t;
			VoucherResult voucherResult = (VoucherResult) message2.getResult();
			LogUtils.i("voucherResult----------列表" + voucherResult.toString());
			VoucherBusinessList aLiGongShiQuansLists = voucherResult.getList();
			toatalPagerNum = aLiGongShiQuansLists.getTotalPageNum();
			// The server's page number decides below whether the list is replaced or appended to.
			pageNum =aLiGongShiQuansLists.getPageNum();
			mLiGongShiQuansList = aLiGongShiQuansLists.getCoupons();
			if(pageNum == 1){
				// Page 1 replaces the list and builds a fresh adapter over it, dropping rows from
				// earlier pages.
				mLiGongShiQuansListAll = mLiGongShiQuansList;
				carTypeName.setText(voucherResult.getList().getBrandName());
				shiQuanAdapter = new HourVouchersAdapter(mContext,
						mLiGongShiQuansListAll);
				mListView.setAdapter(shiQuanAdapter);
			}else{
				// Appends into the page-1 list the adapter holds, so notifying it is enough to
				// show the new rows.
				mLiGongShiQuansListAll.addAll(mLiGongShiQuansList);
				shiQuanAdapter.notifyDataSetChanged(); 
			}
			box.hideAll();
			mScrollView.onRefreshComplete();
			break;
		}
	}

	@Override
	public void setListeners() {
		goBack.setOnClickListener(this);
		// Clicks on the exception layout go to HourVouchersBoxRetryListener.
		box.setClickListener(new HourVouchersBoxRetryListener(this));
		mScrollView.setOnRefreshListener(this);
	}

	@Override
	public void setViews() {
		// Wraps the scroll view so that the loading and exception layouts cover the list.
		box = new DynamicBox(mContext, mScrollView);
	}
}
