/*
 * Shows an account total and a paged list of account detail entries in a pull-to-refresh list.
 * onCreateView builds or reuses the view and then calls getDate, which also runs when the fragment
 * becomes visible. getDate requests page 1 through AppApi.myAccountPage, with 20 entries per page
 * and the id from SPUtils.getUserId. Pulling down requests page 1 again, and pulling up requests
 * the page after currentPage. Results come back to onSuccess or onError, and fillDateMessage_2
 * replaces or extends the list and sets which pull directions are allowed.
 */
package com.misaza.sold.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.adapter.MyAcountListAdapter;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.MyAccountListBean;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Tools;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AccountFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, ApiRequestListener {
	PullToRefreshListView lv_fragment;
	private View ll_no_accout;
	private View view;
	private View headerView;
	private TextView tv_acount_money;
	private View v_xuxian;
	private MyAcountListAdapter myAcountListAdapter;
	public List<MyAccountListBean.AccountDetail> detaillist;
	/**
	 * Set from the page number the server reports, so the next pull-up asks for currentPage + 1.
	 */
	private int currentPage = 1;
	private AccountFragment accountFragment;
	/**
	 * Set true on the first successful response, after which getDate stops issuing requests.
	 */
	private boolean isFirstLoad;
	protected boolean isVisible;
	private View ll_rootView;
	private boolean isPrepared;
	/**
	 * The accumulated list shown by the adapter: replaced by page 1 and extended by later pages.
	 */
	public List<MyAccountListBean.AccountDetail> detailAllList;
	private CDSMessage<MyAccountListBean> bean;

	@Override
	public void firstload() {

	}

	@Override
	public void getDate() {
		// Requests only once the view exists (isPrepared), the fragment is visible, and no load
		// has yet succeeded. This covers setUserVisibleHint being called before onCreateView.
		if (isPrepared && isVisible && !isFirstLoad) {
			//first time to request server,and display  the loading dialog
			box.setClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					box.showLoadingLayout();
					AppApi.myAccountPage(mActivity, SPUtils.getUserId(),1,"20",AccountFragment.this);
				}
			});
			box.showLoadingLayout();
			AppApi.myAccountPage(mActivity, SPUtils.getUserId(),1,"20",AccountFragment.this);
		}
	}

	@Override
	public void getViews() {
		lv_fragment = (PullToRefreshListView) view.findViewById(R.id.lv_orderlist);
		ll_rootView = view.findViewById(R.id.ll_root);
		ll_no_accout = view.findViewById(R.id.ll_no_accout);
		if (headerView == null) {
			headerView = View.inflate(activity, R.layout.acount_list_header, null);
			lv_fragment.getRefreshableView().addHeaderView(headerView);
		}
		tv_acount_money = (TextView) headerView.findViewById(R.id.tv_acount_money);
		v_xuxian = headerView.findViewById(R.id.v_xuxian);
	}

	/**
	 * Reuses one cached instance held by the receiving object, so repeated calls on that object
	 * return the same fragment with new arguments.
	 */
	public AccountFragment newInstance(Bundle bundle) {
		if (accountFragment == null) {
			accountFragment = new AccountFragment();
		}
		accountFragment.setArguments(bundle);
		return accountFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle mBundle) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_order, null);
		} else {
			// A reused view may still be attached to its old container. Detaching it first lets it
			// be returned again, since a View can have only one parent.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();// 删除所有子视图
			}
		}
		getViews();
		setViews();
		setListeners();
		box = new DynamicBox(context, lv_fragment);
		// Must be set before getDate, otherwise its guard would skip the first request.
		isPrepared = true;
		getDate();
		return view;
	}

	@Override
	public void onError(AppApi.Action action, Object obj) {
		// The string result "3003" gets its own message and an error layout, and the error layout
		// is shown only when the request did not come from a pull.
		if (obj instanceof String && "3003".equals(obj)) {
			ToastUtil.showToast(activity, getResources().getString(R.string.jia_comment_11));
			if (!isPull) box.showErrorLayout();
			lv_fragment.onRefreshComplete();

		} else {
			// While the first load's box is still showing, failures replace it with the exception
			// layout. Otherwise a toast is shown and the pull indicator is stopped.
			if (boxLoading) {
				box.showExceptionLayout();
			} else {
				if (obj != null && obj instanceof ResponseErrorMessage) {
					ResponseErrorMessage error = (ResponseErrorMessage) obj;
					ToastUtil.showToast(mActivity, error.getMsg());
				} else {
					ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.jia_comment_7));
				}
				lv_fragment.onRefreshComplete();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AccountFragment");
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		isPull = true;
		AppApi.myAccountPage(mActivity, SPUtils.getUserId(),1,"20",AccountFragment.this);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, with currentPage 2 this asks for page 3, and fillDateMessage_2 then appends
		// it.
		AppApi.myAccountPage(mActivity, SPUtils.getUserId(),currentPage + 1,"20",AccountFragment.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AccountFragment");
	}

	@Override
	public void onSuccess(AppApi.Action action, Object obj) {
		// Ignores other actions and any non-CDSMessage result.
		if (action.equals(AppApi.Action.MY_ACCOUNT_PAGE_JSON) && obj != null && obj instanceof CDSMessage) {
			if (boxLoading) { // 如果是第一次进入数据
				box.hideAll();
				boxLoading = false;
			}
			isFirstLoad = true;
			bean = (CDSMessage<MyAccountListBean>) obj;
			detaillist = ((CDSMessage<MyAccountListBean>) obj).getResult().getJianWallet();
			fillDateMessage_2(obj);
		}

	}

	@Override
	public void pullUpload(int page) {

	}

	@Override
	public void setListeners() {
		lv_fragment.setOnRefreshListener(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			onInvisible();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	@SuppressLint("NewApi")
	@Override
	public void setViews() {
		v_xuxian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	private void loadDataOver() {
		lv_fragment.onRefreshComplete();
		if (bean!=null&&currentPage != bean.getResult().getTotalPageNum()) {
			lv_fragment.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			lv_fragment.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}
	@SuppressLint("NewApi")
	private void fillDateMessage_2(Object object) {
		lv_fragment.onRefreshComplete();
		currentPage = bean.getResult().getCurPageNum();
		if (bean.getResult().getCurPageNum() == 1) {
			// An empty first page shows the empty-account layout and returns before the adapter
			// and pull mode are touched.
			if(Tools.isEmptyList(detaillist)){
				ll_no_accout.setVisibility(View.VISIBLE);
				ll_no_accout.findViewById(R.id.v_xuxian).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

				return;
			}else{
				if(ll_no_accout!=null)
					ll_no_accout.setVisibility(View.GONE);
			}
			tv_acount_money.setText(Utils.formatFloat(bean.getResult().getAllMoney()));
			detailAllList = detaillist;
		} else if (bean.getResult().getCurPageNum() != 1) {
			detailAllList.addAll(detaillist);
		}
		// Creates the adapter once, on the first non-empty data, and later calls only swap its
		// list and refresh.
		if (myAcountListAdapter == null && detailAllList.size() > 0) {
			myAcountListAdapter = new MyAcountListAdapter(getActivity(), detailAllList);
			lv_fragment.setAdapter(myAcountListAdapter);
		} else {
			myAcountListAdapter.setDetails(detailAllList);
			myAcountListAdapter.notifyDataSetChanged();
		}
		// For example, with 3 total pages and currentPage 3, pull-up is removed after 100 ms so no
		// page 4 is requested. With currentPage 2, both directions stay enabled.
		if (bean.getResult().getTotalPageNum() <= currentPage) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					lv_fragment.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			}, 100);
		} else {
			lv_fragment.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	private void onInvisible() {
	}

	private void onVisible() {
		getDate();
	}

}
