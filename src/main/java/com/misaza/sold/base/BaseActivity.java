/*
 * Shared base for plain activities. onCreate registers the activity with ActivitiesManager, gets
 * the Session and prepares a hidden empty-state view, and onDestroy unregisters it. API errors
 * become toasts and, through the DynamicBox, an offline layout. The class also wraps Intent
 * launches and reports resume and pause to MobclickAgent. Subclasses must assign box before
 * showLoading runs or a "3003" error arrives, because both dereference it.
 */
package com.misaza.sold.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.Session;
import com.misaza.sold.utils.ActivitiesManager;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity implements InitViews, ApiRequestListener {
	public Context mContext;
	/**
	 * Paging state for list screens: pageNum starts at 1 and pageSize is 10 here, while
	 * BaseFragmentActivity defaults to 20.
	 */
	public int pageNum = 1;
	public int pageSize = 10;
	protected Session mSession;
	protected boolean ispulldown = false;
	protected boolean ispullup = false;
	protected boolean isFirst = false;
	public boolean boxLoading = true;
	/**
	 * When true, onError only toasts after a "3003" code and leaves box on its current layout.
	 */
	protected boolean isPull = false;
	public DynamicBox box;
	protected RelativeLayout emptyView;
	protected ImageButton ib_back;
	protected TextView tv_Title;
	/**
	 * Read once when the object is constructed, before onCreate; a missing value falls back to
	 * "0", and stored text that is not an integer makes Integer.parseInt throw.
	 */
	public int cityId=Integer.parseInt(SPUtils.getString("myCityId", "0"));
	protected TextView no_content;
	protected int state;

	@Override
	public void getViews() {
	}

	@Override
	public void setViews() {
	}

	@Override
	public void setListeners() {
	}

	@Override
	public void onSuccess(AppApi.Action method, Object obj) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Paired with popActivity in onDestroy, so ActivitiesManager holds this activity from
		// creation until destruction.
		ActivitiesManager.getInstance().pushActivity(this);
		mSession = Session.getInstance(this);
		// Inflated with no parent, so it appears nowhere until some layout adds it, and it starts
		// GONE.
		emptyView = (RelativeLayout) View.inflate(this, R.layout.view_empty, null);

		emptyView.setVisibility(View.GONE);
		no_content = (TextView) emptyView.findViewById(R.id.no_content);
		LogUtils.e("initialize getui");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivitiesManager.getInstance().popActivity(this);
	}

	@Override
	public void onError(AppApi.Action method, Object obj) {
		// Only NETWORK_FAILED is handled and obj is compared as a string: "3003" toasts net_error
		// and, unless isPull is set, shows the offline layout; "3001" toasts server_error; any
		// other value does nothing.
		switch (method) {
			case NETWORK_FAILED:
				if ("3003".equals(obj)) {
					ToastUtil.showToast(mContext, getResources().getString(R.string.net_error));

					if(!isPull){
						box.showInternetOffLayout();
					}
				} else if ("3001".equals(obj)) {
					ToastUtil.showToast(mContext, getResources().getString(R.string.server_error));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 页面状态loading
	 */
	protected void showLoading() {
		box.showLoadingLayout();
	}

	/**
	 * 跳转Activity
	 *
	 * @param activityName
	 */
	protected void openActivity(Class<?> activityName) {
		openActivity(activityName, null);
	}

	/**
	 * 根据Action跳转Activity
	 *
	 * @param Action
	 */
	protected void openActivity(String Action) {
		openActivity(Action, null);
	}

	/**
	 * 跳转Activity携带参数
	 *
	 * @param activityName
	 * @param param
	 */
	public void openActivity(Class<?> activityName, Bundle param) {
		Intent intent = new Intent(this, activityName);
		if (param != null) {
			intent.putExtras(param);
		}

		startActivity(intent);
	}

	/**
	 * 根据Action跳转Activity携带参数
	 *
	 * @param action
	 * @param param
	 */
	protected void openActivity(String action, Bundle param) {
		// Implicit intent: the target is whichever activity declares this action, and
		// startActivity throws ActivityNotFoundException if none does.
		Intent intent = new Intent(action);
		if (param != null) {
			intent.putExtras(param);
		}
		startActivity(intent);
	}


	/**
	 * Pause当前页面监听
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}


}
