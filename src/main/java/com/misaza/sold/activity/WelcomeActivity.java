/*
 * Splash screen whose onCreate shows the layout, starts a login check whose callbacks do nothing
 * here, drops cached home content saved under another app version, configures Umeng analytics and
 * starts a SplashDelayThread. WelcomeHandler is built around this activity, and jumpToActivity
 * starts any given screen class.
 */
package com.misaza.sold.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.misaza.sold.R;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WelcomeActivity extends Activity implements ApiRequestListener {


	Handler handler = new WelcomeHandler(this);
  /**
   * Compares the installed versionCode with the one stored in the first cached HomeDataBean and
   * removes "home_content" from "home_data" when they differ.
   */
  private void clearStaleHomeData() {
	  int versionCode;
	  try {
		  versionCode = getPackageManager().getPackageInfo(
				  getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
		  } catch (PackageManager.NameNotFoundException e) {
		  // If the lookup fails, 0 is used, so any stored non-zero version clears the cache.
		  versionCode = 0;
		 }
	  List homeData  = SPUtils.readAllObjectPre("home_data"); //取出来是一个list
	  if(homeData!= null && homeData.size()>0){
		  HomeDataBean homeDataBean = (HomeDataBean) homeData.get(0);
		  	//这里做一个清理动作  清理上个app版本的动态数据
			if (homeDataBean != null && !TextUtils.isEmpty(homeDataBean.getVersionCode())) {
				if (versionCode != Integer.parseInt(homeDataBean.getVersionCode())) {
					SPUtils.removeObjectPre("home_data", "home_content");
				}

			}
	  }

  }
	protected void jumpToActivity(Class<?> c) {
		Intent intent = new Intent(WelcomeActivity.this, c);
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		AppApi.checkLogin(this, this);
		clearStaleHomeData();
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this); 
		MobclickAgent.onEvent(this, "app_start");

		new SplashDelayThread(this).start();
	}

	@Override
	public void onSuccess(AppApi.Action act, Object msg) {
	}

	@Override
	public void onError(AppApi.Action act, Object msg) {
	}

}
