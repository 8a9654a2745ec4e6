/*
 * Inflates the profile-screen layout, passes it to RelayouTool with the app-wide screen-width
 * scale, then looks up nine views and registers the fragment as their shared click listener.
 * onClick tells the views apart by id, and a click on the login entry opens LoginActivity through
 * the base class's openActivity.
 */
package com.misaza.sold.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misaza.sold.R;
import com.misaza.sold.application.MyApp;
import com.misaza.sold.ui.base.BaseFrament;
import com.misaza.sold.ui.login.LoginActivity;
import com.misaza.sold.utils.RelayouTool;

public class MineFragment extends BaseFrament implements View.OnClickListener{

	private View mMineView;
	private View login_Now,btn_Set,mWaitPay,mNoPay,mPingJia,mOrder,mHongBao,mYouHui,mFanKui;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mMineView = inflater.inflate(R.layout.mine_layout, container, false);
        RelayouTool.relayoutViewHierarchy(mMineView, MyApp.screenWidthScale);
        initViews();
		return mMineView;
	}

	/**
	 * Must run after mMineView is assigned, since every lookup searches that tree; a missing id
	 * would yield null and its setOnClickListener call would throw.
	 */
	private void initViews() {
		login_Now= mMineView.findViewById(R.id.login_now);
		btn_Set= mMineView.findViewById(R.id.btn_set);
		mWaitPay=mMineView.findViewById(R.id.relay_zhifu);
		mNoPay=mMineView.findViewById(R.id.relay_fukuan);
		mPingJia=mMineView.findViewById(R.id.relay_pingjia);
		mOrder=mMineView.findViewById(R.id.relay_order);
		mHongBao=mMineView.findViewById(R.id.relay_zhangHu);
		mYouHui=mMineView.findViewById(R.id.relay_youHuiQuan);
		mFanKui=mMineView.findViewById(R.id.relay_fanKui);
		login_Now.setOnClickListener(this);
		btn_Set.setOnClickListener(this);
		mWaitPay.setOnClickListener(this);
		mNoPay.setOnClickListener(this);
		mPingJia.setOnClickListener(this);
		mOrder.setOnClickListener(this);
		mHongBao.setOnClickListener(this);
		mYouHui.setOnClickListener(this);
		mFanKui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids without a case fall through to default and are ignored.
		switch (v.getId()) {
		case R.id.login_now:
			openActivity(LoginActivity.class);
			break;

		default:
			break;
		}
	}
	
}
