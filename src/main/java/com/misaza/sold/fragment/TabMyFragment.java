/*
 * Runs the "my" tab: it inflates the layout, and on each resume it shows either a login prompt or
 * the stored phone number (masked) with an exit button. Taps on the orders, red packet, coupon,
 * insurance, car article, feedback, about and update entries open the matching screens. An entry
 * that needs an account opens the phone login screen when logged out and records the wanted screen
 * in the static TAG. When onResume finds the user logged in, it opens that screen and then resets
 * TAG. Login state and home data come from SPUtils, and taps and page start and end are reported
 * to Umeng analytics.
 */
package com.misaza.sold.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.activity.AboutUs;
import com.misaza.sold.activity.FeedBackActivity;
import com.misaza.sold.activity.LoginByPhone;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.ExitLoginDialog;
import com.misaza.sold.fragmentactivity.MyOrderActivity;
import com.misaza.sold.fragmentactivity.MyRedPacketActivity;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import java.util.List;

/**
 * 我的
 */
public class TabMyFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	/**
	 * Set in onCreateView to the instance whose view was created last.
	 */
	public static TabMyFragment myFragment;
	/**
	 * Screen to open once login succeeds. It is static, so it is shared by every instance and
	 * outlives this one. For example, tapping refund while logged out sets it to 5, and the next
	 * resume while logged in calls startOrderActivity(3) and sets it back to 0.
	 */
	private static int TAG = 0;
	/**
	 * Codes stored in TAG; 0 means nothing is pending, so onResume opens nothing.
	 */
	private final static int EMPTY_TAG = 0;// 空
	private final static int LOGIN_TAG = 1;// 登陆
	private final static int MY_ORDER_TAG = 2;// 只是我的订单
	private final static int MY_ORDER_NOCONSUMPTION = 3;// 去消费
	private final static int MY_ORDER_NOPAID = 4;// 去付款
	private final static int MY_ORDER_REFUND = 5;// 退款
	private final static int MY_REDPACKEAGE_TAG = 6;// 红包
	private final static int MY_COUPON_TAG = 7;// 优惠券
	private final static int EXIT_LOGIN_TAG = 8;// 退出登陆
	/**
	 * Host activity captured in onAttach and used as the context for every intent, toast and
	 * dialog here.
	 */
	Activity activity;
	Button btn_exit_login;
	TextView tv_login_now, tv_tel;
	private TextView tv_weixiaofei, tv_no_pay, tv_no_evaluate;
	private RelativeLayout rl_chexian, rl_my_order, rl_hongbao, rl_youhuijuan,
			rl_feedback, rl_aboutus, rl_update;
	private RelativeLayout rl_car_article_order;
	/**
	 * Reused by each launcher method; each call replaces the previous intent.
	 */
	private Intent mIntent;
	private String isLogin;

	/**
	 * Built with the default constructor, so it posts to the looper of the thread that creates the
	 * fragment. Only LOGIN_TAG is handled: it switches the header to the logged-out look and
	 * rewires the login prompt. Every other code is ignored.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOGIN_TAG:
				btn_exit_login.setVisibility(View.GONE);
				tv_login_now.setVisibility(View.VISIBLE);
				tv_tel.setVisibility(View.GONE);
				tv_login_now.setOnClickListener(TabMyFragment.this);
				break;

			default:
				break;
			}
		}
	};

	/** 检查当前版本是否需要更新 */
	private void doCheckVertion() {
		ToastUtil.showToast(activity, "正在检查更新...");
		// Lets the check run on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.forceUpdate(activity);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {

				// Any status other than Yes, No or Timeout gives the user no feedback.
				switch (updateStatus) {
				case UpdateStatus.Yes: // has update
					UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
					break;
				case UpdateStatus.No: // has no update
					ToastUtil.showAttention();
					ToastUtil.showToast(activity, "您的版本已是最新版");
					break;
				case UpdateStatus.Timeout: // time out
					ToastUtil.showToast(activity, "请求超时，请稍后重试");
					break;
				}
			}
		});
	}

	/** 获取控件对象 */
	private void getViews(View rootView) {
		// Must run before onResume, because setViews and setListeners use these fields without
		// null checks.
		tv_login_now = (TextView) rootView.findViewById(R.id.tv_login_now);
		tv_tel = (TextView) rootView.findViewById(R.id.tv_tel);
		btn_exit_login = (Button) rootView.findViewById(R.id.btn_exit_login);

		tv_weixiaofei = (TextView) rootView.findViewById(R.id.tv_weixiaofei);
		tv_no_pay = (TextView) rootView.findViewById(R.id.tv_no_pay);
		tv_no_evaluate = (TextView) rootView.findViewById(R.id.tv_no_evaluate);

		rl_my_order = (RelativeLayout) rootView.findViewById(R.id.rl_my_order);
		rl_hongbao = (RelativeLayout) rootView.findViewById(R.id.rl_hongbao);
		rl_youhuijuan = (RelativeLayout) rootView.findViewById(R.id.rl_youhuijuan);
		rl_chexian = (RelativeLayout) rootView.findViewById(R.id.rl_chexian);
		rl_feedback = (RelativeLayout) rootView.findViewById(R.id.rl_feedback);
		rl_aboutus = (RelativeLayout) rootView.findViewById(R.id.rl_aboutus);
		rl_update = (RelativeLayout) rootView.findViewById(R.id.rl_update);
		//============车品秒秒抢============
		rl_car_article_order = (RelativeLayout) rootView.findViewById(R.id.rl_car_article_order);
	}

	/**
	 * Empty overrides of the BaseFragment hooks. The real view binding is done by the
	 * getViews(View) overload.
	 */
	@Override
	public void firstload() {

	}

	@Override
	public void getViews() {
		
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Order, red packet and coupon entries follow one pattern: open the screen when logged in,
		// or else open login and store a TAG code so that onResume can replay the choice.
		switch (v.getId()) {
		case R.id.tv_login_now:
			startActivity(new Intent(activity, LoginByPhone.class));
			// Marks that the header must be refreshed to the logged-in look after login.
			TAG = LOGIN_TAG;
			MobclickAgent.onEvent(getActivity(), "mine_loginButton_click");
			break;
		case R.id.btn_exit_login: {
			MobclickAgent.onEvent(getActivity(), "mine_loginout_click");
			// 点击退出登录的时候
			ExitLoginDialog dialog = new ExitLoginDialog(activity,R.style.mydialog);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// show() does not wait for the user, so the next line clears the login flag as soon as
			// the dialog appears.
			dialog.show();
			// 退出登陆 清除登陆标识
			SPUtils.putBoolean("if_login", false);
			break;
		}
		// 订单状态
		case R.id.tv_weixiaofei:
			MobclickAgent.onEvent(getActivity(), "mine_nonConcumption_click");
			// 未消费
			if (SPUtils.isLosgined()) {
				// Index 2 selects the unconsumed orders tab, as the startOrderActivity comment
				// describes.
				startOrderActivity(2);
			} else {
				startActivity(new Intent(activity, LoginByPhone.class));
				TAG = MY_ORDER_NOCONSUMPTION;
			}
			break;
		case R.id.tv_no_pay:
			MobclickAgent.onEvent(getActivity(), "mine_toBePaid_click");
			// 待付款
			if (SPUtils.isLosgined()) {
				startOrderActivity(1);
			} else {
				startActivity(new Intent(activity, LoginByPhone.class));
				TAG = MY_ORDER_NOPAID;
			}
			break;
		case R.id.tv_no_evaluate:
			MobclickAgent.onEvent(getActivity(), "mine_refund_click");
			// 退款
			if (SPUtils.isLosgined()) {
				startOrderActivity(3);
			} else {
				startActivity(new Intent(activity, LoginByPhone.class));
				TAG = MY_ORDER_REFUND;
			}
			break;
			case R.id.rl_car_article_order: {
				//车品秒秒抢界面
				if(SPUtils.isLosgined()) {
					// The first saved home data entry supplies the link. If the list is missing or
					// empty, the tap does nothing.
					List<HomeDataBean> listbean = SPUtils.readAllObjectPre("home_data");
					if (listbean == null || listbean.isEmpty()) {
						break;
					}
					String loadurl = listbean.get(0).getCarAccessoryUrl();
					String url = Utils.AddUrlExtra(getActivity(),loadurl,true);
					Log.d("loadurl",url);
					openCarInstanceActivity(url,getString(R.string.carorderbuy));
				} else {
					// No TAG is stored here, so this entry is not reopened after login.
					startActivity(new Intent(activity, LoginByPhone.class));
				}
				break;
			}
		case R.id.rl_my_order:
			MobclickAgent.onEvent(getActivity(), "mine_myOrders_click");
			// 显示当前用户的所有订单
			if (SPUtils.isLosgined()) {
				startOrderActivity(0);// 0为显示全部
			} else {
				startActivity(new Intent(activity, LoginByPhone.class));
				TAG = MY_ORDER_TAG;
			}
			break;
		case R.id.rl_hongbao:
			MobclickAgent.onEvent(getActivity(), "mine_redPaper_click");
			// 红包
			if (SPUtils.isLosgined()) {
				openMyPacketActivity(1);
			} else {
				startActivity(new Intent(activity, LoginByPhone.class));
				TAG = MY_REDPACKEAGE_TAG;
			}
			break;
		case R.id.rl_youhuijuan:
			// 优惠券
			MobclickAgent.onEvent(getActivity(), "mine_coupons_click");
			if (SPUtils.isLosgined()) {
				openMyPacketActivity(0);
			} else {
				startActivity(new Intent(activity, LoginByPhone.class));
				TAG = MY_COUPON_TAG;
			}
			break;
		case R.id.rl_chexian: {
			// 我的车险
			if (SPUtils.isLosgined()) {
				List<HomeDataBean> listbean = SPUtils.readAllObjectPre("home_data");
				if (listbean == null || listbean.isEmpty()) {
					break;
				}
				// Same flow as the car article entry, but it takes the insurance link instead.
				String loadurl = listbean.get(0).getInsuranceUrl();
				loadurl = Utils.AddUrlExtra(getActivity(),loadurl,true);
				Log.d("loadurl",loadurl);
				openCarInstanceActivity(loadurl,"我的车险");
			} else {
				startActivity(new Intent(activity, LoginByPhone.class));
			}
			
			break;
		}
		case R.id.rl_feedback:
			MobclickAgent.onEvent(getActivity(), "mine_single_click");
			// 反馈
			mIntent = new Intent(activity, FeedBackActivity.class);
			startActivity(mIntent);
			break;
		case R.id.rl_aboutus:
			// 关于我们
			mIntent = new Intent(activity, AboutUs.class);
			startActivity(mIntent);
			break;
		case R.id.rl_update:
			// 版本更新
			doCheckVertion();
			// Asks Umeng for an update after doCheckVertion has registered its listener and
			// started a forced check.
			UmengUpdateAgent.update(activity);
			break;

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_tab_my, container, false);
		// Set before binding so that the static reference is in place as soon as the views exist.
		myFragment = this;
		// 获取视图控件
		getViews(view);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TabMyFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TabMyFragment");
		// 设置视图控件
		setViews();
		setListeners();
		// Pending targets are replayed only if the user actually logged in.
		if (SPUtils.isLosgined()) {
			switch (TAG) {
			case EMPTY_TAG:
				break;
			case LOGIN_TAG:
				tv_login_now.setVisibility(View.GONE);
				btn_exit_login.setVisibility(View.VISIBLE);
				tv_tel.setVisibility(View.VISIBLE);
				// The regex keeps the first three digits of each run of seven and masks the next
				// four. For example, "12345678901" becomes "123****8901", and the last four digits
				// are too few for a second match.
				String phone = SPUtils.getString("user_phone", null).replaceAll("(\\d{3})\\d{4}", "$1****");// 隐藏中间四位数
				tv_tel.setText(phone);
				btn_exit_login.setOnClickListener(this);
				break;
			case MY_ORDER_TAG:
				startOrderActivity(0);
				break;
			case MY_ORDER_NOCONSUMPTION:
				// 去消费
				startOrderActivity(2);
				break;
			case MY_ORDER_NOPAID:
				// 去付款
				startOrderActivity(1);
				break;
			case MY_ORDER_REFUND:
				// 退款
				startOrderActivity(3);
				break;
			case MY_REDPACKEAGE_TAG:
				// 红包
				openMyPacketActivity(1);
				break;
			case MY_COUPON_TAG:
				// 优惠劵
				openMyPacketActivity(0);
				break;
			default:
				break;
			}
		}
		// Reset whether or not the user logged in, so a choice left behind by backing out of login
		// is dropped.
		TAG = EMPTY_TAG;
	}

	@Override
	public void setListeners() {
		tv_weixiaofei.setOnClickListener(this);
		tv_no_pay.setOnClickListener(this);
		tv_no_evaluate.setOnClickListener(this);
		rl_my_order.setOnClickListener(this);
		rl_hongbao.setOnClickListener(this);
		rl_youhuijuan.setOnClickListener(this);
		rl_feedback.setOnClickListener(this);
		rl_aboutus.setOnClickListener(this);
		rl_update.setOnClickListener(this);
		rl_chexian.setOnClickListener(this); // 我的车险
		rl_car_article_order.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		// Refreshes the header from the stored login flag. The same masking as in onResume is
		// applied to the phone number.
		if (SPUtils.isLosgined()) {
			tv_login_now.setVisibility(View.GONE);
			btn_exit_login.setVisibility(View.VISIBLE);
			tv_tel.setVisibility(View.VISIBLE);
			String phone = SPUtils.getString("user_phone", null).replaceAll(
					"(\\d{3})\\d{4}", "$1****");// 隐藏中间四位数
			tv_tel.setText(phone);
			btn_exit_login.setOnClickListener(this);
		} else {
			tv_login_now.setVisibility(View.VISIBLE);
			tv_login_now.setOnClickListener(this);
			btn_exit_login.setVisibility(View.GONE);
		}

	}

	/**
	 * @param index
	 * @描述 0为全部订单 1为未付款 2未消费 3退款
	 */
	public void startOrderActivity(int index) {
		// The chosen tab travels as the "index" extra.
		mIntent = new Intent(activity, MyOrderActivity.class);
		mIntent.putExtra("index", index);
		startActivity(mIntent);
	}

	/**
	 * @描述 0优惠券，其他红包
	 */
	public void openMyPacketActivity(int index) {
		// Same "index" extra; 0 opens coupons and any other value opens red packets.
		mIntent = new Intent(activity, MyRedPacketActivity.class);
		mIntent.putExtra("index", index);
		startActivity(mIntent);
	}

	public void openCarInstanceActivity(String loadurl,String name){
		// The link goes under "myUrl" and the title under "title" in the extras bundle.
		mIntent = new Intent(activity, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("myUrl",loadurl);
		bundle.putString("title",name);
		mIntent.putExtras(bundle);
		startActivity(mIntent);
	}

	/**
	 * The BaseFragment callbacks for request results and paging do nothing here.
	 */
	@Override
	public void onSuccess(Action action, Object result) {
		
	}

	@Override
	public void pullUpload(int page) {
		
	}

}
