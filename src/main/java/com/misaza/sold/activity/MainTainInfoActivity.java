/*
 * Shows a maintenance product's detail screen: onCreate reads the launch extras (either a
 * CommonBean from a web page or a StoreListInfo) and requests the detail through
 * AppApi.fourSStoreInfo, with this activity as the callback. onSuccess stores the returned
 * DetialInfo in info, and fillDataForView fills in the prices, end time, guarantees, content
 * lists, merchant block, other goods and share data, then hides the DynamicBox loading overlay;
 * onError shows the box's error layout instead. The click handlers later read info, plus storeInfo
 * or bean, so ordering, calling, the map and sharing depend on that response having arrived.
 * isFromHtml, set inside getIntentData, decides which of bean or storeInfo is the live source.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.DateUtil;
import com.misaza.sold.R;
import com.misaza.sold.adapter.BuyDetailMaintainAdapter;
import com.misaza.sold.adapter.MainTaidDetialContentAdapter;
import com.misaza.sold.adapter.MainTaidDetialItemAdapter;
import com.misaza.sold.adapter.PhotosMaintainAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.ChildShareBean;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.MainTainDetialInfo;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo;
import com.misaza.sold.bean.MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.CallServiceDialog;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.ShareUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.ListViewForScrollView;
import com.misaza.sold.views.MyScrollView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

public class MainTainInfoActivity extends BaseActivity implements OnClickListener {

	private MyScrollView scroll_view;
	private LinearLayout ll_banner;

	private LinearLayout ll_detial_buyknow;
	private ListViewForScrollView buy_detail_lv,glassfilm_gv;
	private LinearLayout ll_detial_content;

	private ListViewForScrollView business_photo_lv;

	// 支付与价格的UI
	private RelativeLayout flow_llay;
	TextView tv_go_pay2, tv_content_market_price1,
			tv_content_market_price2;
	private TextView tv_detial_price1, tv_detial_price2;
	TextView tv_detial_endtime;
	private TextView tv_detial_hassale;

	// 保障内容
	private TextView tv_content_title, tv_detial_promise, tv_detial_promise1,
			tv_detial_promise2;
	private LinearLayout ll_safe1, ll_safe2, ll_safe3;

	// 商家信息的UI
	private LinearLayout ll_bussines_info;
	private View lineView;
	private TextView tv_detial_name, tv_detial_add;
	private ImageView ll_detial_phone;
	private LinearLayout ll_jumpToMapPage;
	Intent intent;
	CommonBean bean;
	private ImageButton ib_share;
	private RelativeLayout rl_detial_container;
	
	/**
	 * Null until a successful FOURSSTOREINFO_JSON response; the phone and map click handlers
	 * dereference it.
	 */
	DetialInfo info;
	StoreListInfo storeInfo;
	private PhotosMaintainAdapter photosAdapter;
	private BuyDetailMaintainAdapter buyDetailAdapter;
	private MainTaidDetialContentAdapter contentAdapter;
	private MainTaidDetialItemAdapter itemAdapter;
	private ChildShareBean shareBean;
	Handler updateHandler = new MainTainInfoTimerHandler(this);
	private ListViewForScrollView other_project;
	private TextView other_project_title;
	/**
	 * Read from the "isFromSuccess" extra; when true, leaving this screen through the back button
	 * or the back key reopens the home tab activity with index "0" before finishing.
	 */
	private boolean isPaySuccess;
	

	@Override
	public void getViews() {
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		tv_Title = (TextView) findViewById(R.id.tv_title);
		scroll_view = (MyScrollView) findViewById(R.id.scroll_view);
		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);

		flow_llay = (RelativeLayout) findViewById(R.id.flow_llay);
		tv_go_pay2 = (TextView) findViewById(R.id.tv_go_pay2);
		tv_content_market_price1 = (TextView) findViewById(R.id.tv_content_market_price1);
		tv_content_market_price2 = (TextView) findViewById(R.id.tv_content_market_price2);
		tv_detial_price1 = (TextView) findViewById(R.id.tv_detial_price1);
		tv_detial_price2 = (TextView) findViewById(R.id.tv_detial_price2);
		tv_detial_endtime = (TextView) findViewById(R.id.tv_detial_endtime);
		tv_detial_hassale = (TextView) findViewById(R.id.tv_detial_hassale);
		tv_content_title = (TextView) findViewById(R.id.tv_content_title);
		tv_detial_promise = (TextView) findViewById(R.id.tv_detial_promise);
		tv_detial_promise1 = (TextView) findViewById(R.id.tv_detial_promise1);
		tv_detial_promise2 = (TextView) findViewById(R.id.tv_detial_promise2);
		ll_bussines_info = (LinearLayout) findViewById(R.id.ll_bussines_info);
		glassfilm_gv = (ListViewForScrollView) findViewById(R.id.glassfilm_gv);
		ib_share = (ImageButton) findViewById(R.id.ib_share);
		ll_detial_content = (LinearLayout) findViewById(R.id.ll_detial_content);

		buy_detail_lv = (ListViewForScrollView) findViewById(R.id.buy_detail_lv);
		ll_detial_buyknow = (LinearLayout) findViewById(R.id.ll_detial_buyknow);
		business_photo_lv = (ListViewForScrollView) findViewById(R.id.business_photo_lv);
		business_photo_lv.setAdapter(photosAdapter);
		lineView = findViewById(R.id.view_line);
		tv_detial_name = (TextView) findViewById(R.id.tv_detial_name);
		tv_detial_add = (TextView) findViewById(R.id.tv_detial_add);
		ll_detial_phone = (ImageView) findViewById(R.id.ll_detial_phone);

		ll_jumpToMapPage = (LinearLayout) findViewById(R.id.ll_jumpToMapPage);
		ll_safe1 = (LinearLayout) findViewById(R.id.ll_safe1);
		ll_safe2 = (LinearLayout) findViewById(R.id.ll_safe2);
		ll_safe3 = (LinearLayout) findViewById(R.id.ll_safe3);
		other_project = (ListViewForScrollView) findViewById(R.id.other_project);
		other_project_title = (TextView) findViewById(R.id.other_project_title);
		rl_detial_container = (RelativeLayout) findViewById(R.id.rl_detial_container);

		// The DynamicBox is created here, so setListeners and the showLoadingLayout call in
		// onCreate must run after getViews.
		box = new DynamicBox(mContext, rl_detial_container);
	}

	@Override
	public void setListeners() {
		ib_back.setOnClickListener(this);
		ib_share.setOnClickListener(this);
		tv_go_pay2.setOnClickListener(this);
		ll_detial_phone.setOnClickListener(this);
		ll_jumpToMapPage.setOnClickListener(this);
		other_project.setOnItemClickListener(new GoodsItemClickListener(this));
		box.setClickListener(new MainTainInfoOrderClickListener(this));
	}

	/**
	 * Stays false until getIntentData runs; onCreate and gotoOrder both branch on it afterwards.
	 */
	boolean isFromHtml = false;

	/**
	 * Besides returning the extra, this sets isFromHtml as a side effect. When the "isformhtml"
	 * extra is true, the requested field name is ignored and the "bean" extra is returned instead,
	 * so the caller must cast according to isFromHtml.
	 */
	public Object getIntentData(String field) {
		isFromHtml = getIntent().getBooleanExtra("isformhtml", false);
		if (isFromHtml)
			return getIntent().getSerializableExtra("bean");
		else
			return getIntent().getSerializableExtra(field);
	}

	@Override
	public void setViews() {
		tv_Title.setText(getResources().getString(R.string.maintaintitle));
		// Paint.setFlags replaces every existing flag, so anti-aliasing is passed again together
		// with strike-through to keep text smoothing.
		tv_content_market_price1.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tv_content_market_price2.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public void onSuccess(Action action, Object result) {
		super.onSuccess(action, result);
		switch (action) {
		case FOURSSTOREINFO_JSON:
			// The result is unwrapped twice: CDSMessage.getResult gives a MainTainDetialInfo, and
			// its getList gives the DetialInfo this screen uses.
			info = ((MainTainDetialInfo) ((CDSMessage) result).getResult())
					.getList();
			// fillDataForView dereferences info.getGoods() without checking it, so a missing goods
			// object is routed to the error layout here instead.
			if (info == null||info.getGoods()==null) {
				ToastUtil.showToast(mContext,
						getResources().getString(R.string.data_error));
				box.setErrorMessage(getResources().getString(R.string.data_error));
				box.showErrorLayout();
			} else {
				fillDataForView();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(Action action, Object result) {
		super.onError(action, result);
		switch (action) {
		case FOURSSTOREINFO_JSON:
			// A server-side error carries its own message; any other failure object falls back to
			// the generic request-error string. Either way the box switches to its error layout.
			if (result instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext,
						((ResponseErrorMessage) result).getMsg());
			} else {
				ToastUtil.showToast(mContext,
						getResources().getString(R.string.req_error));
			}
			box.showErrorLayout();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detial);
		isPaySuccess = getIntent().getBooleanExtra("isFromSuccess", false);
		getViews();
		setViews();
		setListeners();
		box.showLoadingLayout();
		// isFromHtml is only valid after this call, which is why the branch below tests it after
		// fetching infoObj.
		Object infoObj = getIntentData("store");
		if (isFromHtml) {
			bean = (CommonBean) infoObj;
			// The web bean stores its numbers as strings, so they are parsed here; the price is
			// truncated, e.g. "99.9" becomes 99. A non-numeric id throws NumberFormatException.
			AppApi.fourSStoreInfo(mContext,
					Integer.parseInt(bean.getGoodsId()),
					Integer.parseInt(bean.getCustomerId()), bean.getSecondKill()
							+ "", (int) Float.parseFloat(bean.getPrice()),
					cityId, this);
		} else {
			storeInfo = (StoreListInfo) infoObj;
			// An empty or literal "null" business id is rewritten to "-1" on storeInfo itself, so
			// parseInt receives -1 here and gotoOrder later sees the same value.
			if (CheckUtil.isEmpty(storeInfo.getBusinessId())
					|| "null".equals(storeInfo.getBusinessId()))
				storeInfo.setBusinessId("-1");
			AppApi.fourSStoreInfo(mContext, storeInfo.getGoodsId(),
					Integer.parseInt(storeInfo.getBusinessId()), storeInfo
							.getSecondKill() + "", (int) (storeInfo.getPublishPrice()), cityId,
					this);
		}

	}

	private void gotoOrder() {
		MobclickAgent.onEvent(mContext, "keep_detail_order");
		Bundle bundle = new Bundle();
		bundle.putBoolean("isLocalBool", true);
		// Builds the same five keys for SubmitOrder from whichever source launched the screen,
		// with "isLocalBool" always set to true.
		if (!isFromHtml) {
			bundle.putInt("goodsId", storeInfo.getGoodsId());
			if (CheckUtil.isEmpty(storeInfo.getBusinessId())
					|| "null".equals(storeInfo.getBusinessId()))
				storeInfo.setBusinessId("-1");
			bundle.putInt("businessId",
					Integer.parseInt(storeInfo.getBusinessId()));
			bundle.putInt("isAppointment", 0);
			// Same normalisation as the business id: an empty or "null" secondKill becomes "0"
			// before parsing, so parseInt does not throw on those two inputs.
			if (CheckUtil.isEmpty(storeInfo.getSecondKill())
					|| "null".equals(storeInfo.getSecondKill()))
				storeInfo.setSecondKill("0");
			bundle.putInt("secondKill",
					Integer.parseInt(storeInfo.getSecondKill()));
		} else {
			bundle.putInt("goodsId", Integer.parseInt(bean.getGoodsId()));
			bundle.putInt("businessId", Integer.parseInt(bean.getCustomerId()));
			// In the web branch isAppointment is normalised the same way, while secondKill is put
			// directly because bean.getSecondKill() is already used as an int.
			if (CheckUtil.isEmpty(bean.getIsAppointment())
					|| "null".equals(bean.getIsAppointment()))
				bean.setIsAppointment("0");
			bundle.putInt("isAppointment",
					Integer.parseInt(bean.getIsAppointment()));
			bundle.putInt("secondKill", bean.getSecondKill());
		}
		openActivity(SubmitOrder.class, bundle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_go_pay2:
			gotoOrder();
			break;
		case R.id.ib_back:
			// Both branches finish this activity; the pay-success branch first starts the home tab
			// activity with the string index "0".
			if (isPaySuccess) {
				Intent it = new Intent(MainTainInfoActivity.this,
						HomeBottomTabFragmentActivity.class);
				it.putExtra("index", "0");
				startActivity(it);
				finish();
			} else {
				finish();
			}
			break;
		case R.id.ib_share:
			MobclickAgent.onEvent(mContext, "keep_detail_share");
			// shareBean is only built in fillDataForView when the response includes share
			// contents; until then a toast reports that sharing is unavailable.
			if (shareBean != null) {
				ShareUtils.setWx(mContext, shareBean);
			} else {
				ToastUtil.showToast(mContext, getResources().getString(R.string.not_share));
			}
			
			break;
		case R.id.ll_detial_phone:
			// With no merchant or an empty phone number the click does nothing, and no analytics
			// event is sent.
			if(info.getBusinesses()==null||TextUtils.isEmpty(info.getBusinesses().getContactPhone()))
				break;
			MobclickAgent.onEvent(mContext, "keep_detail_call");
			CallServiceDialog callServiceDialog = new CallServiceDialog(mContext, R.style.Dialog,
					info.getBusinesses().getContactPhone());
			callServiceDialog.show();
			break;
		case R.id.ll_jumpToMapPage:

			intent = new Intent(MainTainInfoActivity.this, MapActivity.class);
			// Coordinates are added only when both are non-empty, and each is parsed with
			// Double.parseDouble; the address and name extras are always put.
			if (!CheckUtil.isEmpty(info.getBusinesses().getLatitude()) && !CheckUtil.isEmpty(info.getBusinesses().getLongitude())) {
				intent.putExtra("currentlat", Double.parseDouble(info.getBusinesses().getLatitude()));
				intent.putExtra("currentlon", Double.parseDouble(info.getBusinesses().getLongitude()));
			}
			intent.putExtra("businessAddress", info.getBusinesses().getAddress());
			intent.putExtra("businessName", info.getBusinesses().getCustomer());
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (isPaySuccess) {
			Intent it = new Intent(MainTainInfoActivity.this,
					HomeBottomTabFragmentActivity.class);
			it.putExtra("index", "0");
			startActivity(it);
			finish();
		} else {
			finish();
		}
	}

	// 填充商品详情
	public void fillDataForView() {
		Resources resources = getResources();
		tv_detial_price1.setText(String.format(resources.getString(R.string.cp_detail_price),String.valueOf(Utils.formatFloat(info.getGoods().getPublishPrice()))));
		tv_detial_price2.setText(String.format(resources.getString(R.string.cp_detail_price),String.valueOf(Utils.formatFloat(info.getGoods().getPublishPrice()))));
		tv_content_market_price1.setText(String.format(resources.getString(R.string.cp_detail_market_price),String.valueOf(Utils.formatFloat(info.getGoods().getMarketPrice()))));
		tv_content_market_price2.setText(String.format(resources.getString(R.string.cp_detail_market_price),String.valueOf(Utils.formatFloat(info.getGoods().getMarketPrice()))));
		// The end time arrives in milliseconds and is turned into whole seconds by integer
		// division, e.g. 90500 ms gives 90 s, so it can be compared with the current time in
		// seconds.
		int endTime = (int) (info.getEndtime() / 1000);
		long nowTime = System.currentTimeMillis() / 1000;
		// When the current second is below endTime, the end-time text is replaced and the order
		// button is disabled and greyed. Otherwise the formatted end time is shown and a countdown
		// runnable, given this activity and endTime, runs on a new background thread.
		if (nowTime < endTime) {
			tv_detial_endtime.setText("该商品已过期");
			tv_go_pay2.setEnabled(false);
			tv_go_pay2.setBackgroundColor(Color.parseColor("#e5e5e5"));
		} else {
			tv_detial_endtime.setText(String.format(resources.getString(R.string.detial_endtime_nrs),DateUtil.formatTime(endTime,4)));
			MainTainInfoCountdownThread endTimeThread = new MainTainInfoCountdownThread(this, endTime);
			new Thread(endTimeThread).start();
		}
		tv_content_title.setText(info.getGoods().getName());
		
		// 服务保障
		for (int i = 0; i < info.getGoods().getPromise().size(); i++) {
			// Only the first three promises are shown, one per guarantee row; a list of five fills
			// rows 1 to 3 and drops the rest. An empty list leaves all three rows as the layout
			// set them.
			if (i == 0) {
				tv_detial_promise.setText(info.getGoods().getPromise().get(i));
				ll_safe1.setVisibility(View.VISIBLE);
			} else if (i == 1) {
				tv_detial_promise1.setText(info.getGoods().getPromise().get(i));
				ll_safe2.setVisibility(View.VISIBLE);
			} else if (i == 2) {
				tv_detial_promise2.setText(info.getGoods().getPromise().get(i));
				ll_safe3.setVisibility(View.VISIBLE);
			}
		}
		// A null or empty content list hides the whole content section rather than attaching an
		// empty adapter.
		if (info.getContents()==null||info.getContents().size()<=0) {
			ll_detial_content.setVisibility(View.GONE);
		} else {
			contentAdapter = new MainTaidDetialContentAdapter(mContext, info.getContents());
			glassfilm_gv.setAdapter(contentAdapter);
		}
		// Only null hides the purchase-notes section; an empty knowledge object still gets an
		// adapter.
		if (info.getKnowledge()==null) {
			ll_detial_buyknow.setVisibility(View.GONE);
		} else {
			buyDetailAdapter = new BuyDetailMaintainAdapter(info.getKnowledge(),
					mContext);
			buy_detail_lv.setAdapter(buyDetailAdapter);
		}
		// 填商家信息

		if (info.getBusinesses()!=null) {
			ll_bussines_info.setVisibility(View.VISIBLE);
			tv_detial_add.setText(info.getBusinesses().getAddress());
			tv_detial_name.setText(info.getBusinesses().getCustomer());
			// Merchant photos, other goods and the divider line are only filled inside the
			// non-null merchant branch, so without a merchant none of them are shown.
			if (info.getPicList()!=null){ 
				photosAdapter = new PhotosMaintainAdapter(info.getPicList(), mContext);
				business_photo_lv.setAdapter(photosAdapter);
			}
			if(info.getGoodsContent()!=null&&info.getGoodsContent().size()>0)
			{
				other_project_title.setVisibility(View.VISIBLE);
				lineView.setVisibility(View.VISIBLE);
				// The title embeds the car info, or the fallback text when car info is null.
				other_project_title.setText(String.format("该商户其他商品(适用%1$s)",info.getCarinfo()==null?"该商户其他商品":info.getCarinfo()));
				itemAdapter = new MainTaidDetialItemAdapter(mContext, info.getGoodsContent());
				other_project.setAdapter(itemAdapter);
			}
		}

		// 分享内容
		if (info.getShareContents()!=null) {
			shareBean = new ChildShareBean();
			shareBean.setContent(info.getShareContents().getContent());
			shareBean.setPicUrl(info.getShareContents().getPicUrl());
			shareBean.setTitle(info.getShareContents().getTitle());
			shareBean.setUrl(info.getShareContents().getUrl());
			shareBean.setFlag(2);
			// The bundled share icon is cast to BitmapDrawable so that its bitmap can back the
			// UMImage attached to the share.
			BitmapDrawable drawable = (BitmapDrawable) this.getResources()
					.getDrawable(R.drawable.icon_share);
			shareBean.setImage(new UMImage(mContext, drawable.getBitmap()));
		}

		// Dismisses the loading overlay only after every section is filled; the error paths in
		// onSuccess and onError show the error layout instead.
		box.hideAll();
	}
}
