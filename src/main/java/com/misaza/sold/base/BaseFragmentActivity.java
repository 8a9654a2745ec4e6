/*
 * Mirrors BaseActivity for support-library FragmentActivity hosts. onCreate registers the activity
 * with ActivitiesManager, gets the Session and prepares a hidden empty view, and onDestroy
 * unregisters it. API errors become toasts and, through box, an offline layout. Differences from
 * BaseActivity: pageSize defaults to 20, there is no pull flag guarding the offline layout, and
 * the class-based openActivity with a Bundle is protected rather than public.
 */
package com.misaza.sold.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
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

public class BaseFragmentActivity extends FragmentActivity implements InitViews, ApiRequestListener {
	public Context mContext;
	protected int pageNum = 1;
	protected int pageSize = 20;
	protected Session mSession;
	protected boolean boxLoading = true;
	public DynamicBox box;
	protected RelativeLayout emptyView;
	protected TextView no_content;
	protected int state;
	/**
	 * Parsed once during construction; a missing value falls back to "0", and non-numeric stored
	 * text makes Integer.parseInt throw before onCreate is reached.
	 */
	public  int cityId=Integer.parseInt(SPUtils.getString("myCityId", "0"));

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
		ActivitiesManager.getInstance().pushActivity(this);
		mSession = Session.getInstance(this);
		// Built with no parent and left GONE, so it shows nowhere until a layout adds it.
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
		// Only NETWORK_FAILED with obj "3003" or "3001" reacts; "3003" swaps box to the offline
		// layout every time, so box must be assigned before such a callback arrives.
		switch (method) {
			case NETWORK_FAILED:
				if ("3003".equals(obj)) {
					ToastUtil.showToast(mContext, getResources().getString(R.string.net_error));
					box.showInternetOffLayout();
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
	protected void openActivity(Class<?> activityName, Bundle param) {
		// Explicit intent for the given class; extras are copied only when param is non-null, so a
		// null Bundle starts the activity with none.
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

		// Reported after super.onResume, paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}


}
