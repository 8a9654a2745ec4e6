/*
 * Shows the detail page of one voucher goods item and sends the user on to ordering, sharing, a
 * map, a phone dialog or related goods. onCreate takes the goods and business ids from either a
 * "dataBundle" Bundle or a serialized CommonBean, shows the loading box and calls
 * AppApi.hoursVoucher with this activity as callback. onSuccess hands the parsed
 * MainTainDetialInfo to setViewValue, which fills the views. It also stores goods, business,
 * otherGoods, phoneNumber and shareBean, which the click handlers read later. Back navigation
 * depends on isPaySuccess, which is set only from the bundle route.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.DateUtil;
import com.misaza.sold.R;
import com.misaza.sold.adapter.BuyDetailAdapter;
import com.misaza.sold.adapter.MainTaidDetialItemAdapter;
import com.misaza.sold.adapter.PhotosAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.ChildShareBean;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.MainTainDetialInfo;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.Businesses;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.DetialCommonBean;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.Goods;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.Goods.GoodsContent;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.PicBean;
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

import java.util.List;

public class HourVouchersDetail extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	TextView tv_detial_endtime;
	private MyScrollView scroll_view;
	private LinearLayout ll_banner;
	private TextView tvTitle;
	private TextView tv_content_title;
	private TextView tv_content_point;
	private TextView tv_content_price1;
	private TextView tv_content_price2;
	private TextView tv_content_market_price1;
	private TextView tv_content_market_price2;
	private TextView tv_go_pay1;
	TextView tv_go_pay2;
	private RelativeLayout flow_llay;
	private ListViewForScrollView buy_detail_lv;
	private ListViewForScrollView prodect_other_lv;
	private View prodect_linear;
	private ListViewForScrollView business_photo_lv;
	private TextView businessName;
	private TextView businessAddress;
	private TextView tv_name1;
	private TextView tv_name2;
	private TextView tv_name3;
	private TextView otherProdectTitle;
	private View mImage_1;
	private View mImage_2;
	private View mImage_3;
	private View viewShow;

	private List<PicBean> business_photoList;
	private List<DetialCommonBean> knowsList;
	private BuyDetailAdapter buyDetailAdapter;
	private PhotosAdapter photosAdapter;
	private MainTaidDetialItemAdapter mainItemAdapter;

	private ImageButton ib_share;
	int customerId;
	int goodsId;
	private View goBack;
	private List<GoodsContent> otherGoods;
	private Businesses business;
	private Goods goods;
	private View business_map;
	private String productName;
	private ChildShareBean shareBean;
	private View callPhone, promise_linear1, promise_linear2, promise_linear3;
	private String phoneNumber;
	private View View_Show;
	private LinearLayout ll_houcher_bussiness;
	/**
	 * Read from the bundle's "isFromSuccess" flag; when true, both back paths open
	 * HomeBottomTabFragmentActivity at index "0" instead of just closing this screen.
	 */
	private boolean isPaySuccess;
	/**
	 * Raw end time from the response; every use divides it by 1000 and casts to int before
	 * comparing or formatting.
	 */
	private long endtime;
	/**
	 * Kept as strings because AppApi.hoursVoucher takes them as strings; the CommonBean route
	 * builds secondKill with + "" from a non-string getter.
	 */
	String secondKill;
	String price;

	/**
	 * Built with a reference to this activity; nothing in this class posts to it directly.
	 */
	Handler updateHandler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hourvouchers_detial_layout);
		getViews();
		setViews();
		setListeners();
		// 取出Intent中附加的数据
		Bundle bundle = getIntent().getBundleExtra("dataBundle");
		boolean isHtml = getIntent().getBooleanExtra("isformhtml", false);

		// The bundle route applies only when the bundle exists and carries isLocalBool set to
		// true, which onItemClick sets for type 2 goods. Otherwise the "isformhtml" flag is
		// checked. When neither matches, no request is made and the loading layout is never shown.
		if (!CheckUtil.isEmpty(bundle) && bundle.getBoolean("isLocalBool")) {
			box.showLoadingLayout();
			isPaySuccess = bundle.getBoolean("isFromSuccess");
			goodsId = bundle.getInt("goodsId");
			customerId = bundle.getInt("businessID");
			secondKill = bundle.getString("secondKill");
			price=bundle.getString("price");
			AppApi.hoursVoucher(mContext, goodsId, customerId, secondKill,
					price, cityId + "", this);
		} else if (isHtml) {
			box.showLoadingLayout();
			CommonBean commonBean = (CommonBean) getIntent()
					.getSerializableExtra("bean");
			// Without a CommonBean no request is sent, so the loading layout shown just above
			// stays up.
			if (!CheckUtil.isEmpty(commonBean)) {
				goodsId = Integer.valueOf(commonBean.getGoodsId());
				customerId = Integer.valueOf(commonBean.getCustomerId());
				secondKill = commonBean.getSecondKill() + "";
				price=commonBean.getPrice();
				AppApi.hoursVoucher(mContext, goodsId, customerId, secondKill,
						price, cityId + "", this);
			}
		}

	}

	@Override
	public void getViews() {
		super.getViews();
		viewShow = findViewById(R.id.view_show);
		// box is created here around view_show, so getViews must run before setListeners and
		// before onCreate calls box.showLoadingLayout.
		box = new DynamicBox(mContext, viewShow);
		goBack = findViewById(R.id.goBack);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("商品详情");
		scroll_view = (MyScrollView) findViewById(R.id.scroll_view);
		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		flow_llay = (RelativeLayout) findViewById(R.id.flow_llay);
		ib_share = (ImageButton) findViewById(R.id.ib_share);
		otherProdectTitle = (TextView) findViewById(R.id.otherProdectTitle);
		prodect_other_lv = (ListViewForScrollView) findViewById(R.id.prodect_other_lv);
		prodect_linear = findViewById(R.id.prodect_linear);
		business_map = findViewById(R.id.business_map);
		tv_content_title = (TextView) findViewById(R.id.tv_content_title);
		tv_content_point = (TextView) findViewById(R.id.tv_content_point);
		tv_detial_endtime = (TextView) findViewById(R.id.tv_detial_endtime);
		tv_go_pay2 = (TextView) findViewById(R.id.tv_go_pay2);
		tv_content_price1 = (TextView) findViewById(R.id.tv_content_price1);
		tv_content_price2 = (TextView) findViewById(R.id.tv_content_price2);
		tv_content_market_price1 = (TextView) findViewById(R.id.tv_content_market_price1);
		tv_content_market_price2 = (TextView) findViewById(R.id.tv_content_market_price2);
		businessName = (TextView) findViewById(R.id.businessName);
		businessAddress = (TextView) findViewById(R.id.businessAddress);
		callPhone = findViewById(R.id.callPhone);
		promise_linear1 = findViewById(R.id.promise_linear1);
		promise_linear2 = findViewById(R.id.promise_linear2);
		promise_linear3 = findViewById(R.id.promise_linear3);
		tv_name1 = (TextView) findViewById(R.id.tv_name1);
		tv_name2 = (TextView) findViewById(R.id.tv_name2);
		tv_name3 = (TextView) findViewById(R.id.tv_name3);
		View_Show = findViewById(R.id.View_Show);
		mImage_1 = findViewById(R.id.mImage_1);
		mImage_2 = findViewById(R.id.mImage_2);
		mImage_3 = findViewById(R.id.mImage_3);
		buy_detail_lv = (ListViewForScrollView) findViewById(R.id.buy_detail_lv);
		business_photo_lv = (ListViewForScrollView) findViewById(R.id.business_photo_lv);
	}

	@Override
	public void setListeners() {
		super.setListeners();
		tv_go_pay2.setOnClickListener(this);
		goBack.setOnClickListener(this);
		// The retry listener is registered on the DynamicBox, which onError switches to its
		// exception layout.
		box.setClickListener(new RetryListener(this));

	}

	@Override
	public void setViews() {
		super.setViews();
		// setFlags replaces the paint's whole flag set, so anti-aliasing is passed again next to
		// the strike-through.
		tv_content_market_price1.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tv_content_market_price2.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		callPhone.setOnClickListener(this);
		ib_share.setOnClickListener(this);
		prodect_other_lv.setOnItemClickListener(this);
		business_map.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// 如果从订单支付页面返回的需要先进入主页面 , 否则直接返回
		if (isPaySuccess) {
			// Same redirect as the goBack button, so the hardware back key and the title-bar
			// button end the same way.
			Intent i = new Intent(this, HomeBottomTabFragmentActivity.class);
			i.putExtra("index", "0");
			startActivity(i);
			finish();
		} else {
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goBack:
			if (isPaySuccess) {
				Intent i = new Intent(this, HomeBottomTabFragmentActivity.class);
				i.putExtra("index", "0");
				startActivity(i);
				finish();
			} else {
				finish();
			}
			break;
		case R.id.tv_go_pay2:
			MobclickAgent.onEvent(HourVouchersDetail.this,
					"coupon_detail_order");
			openSubmit();

			break;
		case R.id.ib_share:
			// shareBean is built in setViewValue only when the response carries share contents.
			// Until then, tapping share shows the network-exception toast.
			if (!CheckUtil.isEmpty(shareBean)) {
				MobclickAgent
						.onEvent(HourVouchersDetail.this, "coupon_detail_share");
				ShareUtils.setWx(mContext, shareBean);
			} else {
				ToastUtil.showToast(
						mContext,
						getResources().getString(
								R.string.network_exception_tip));
			}
			break;
		case R.id.business_map:
			Intent intent = new Intent(this, MapActivity.class);
			// Coordinates are added only when both latitude and longitude are non-empty. Otherwise
			// MapActivity gets just the address and the business name.
			if (!CheckUtil.isEmpty(business.getLatitude())
					&& !CheckUtil.isEmpty(business.getLongitude())) {
				intent.putExtra("currentlat",
						Double.parseDouble(business.getLatitude()));
				intent.putExtra("currentlon",
						Double.parseDouble(business.getLongitude()));
			}
			intent.putExtra("businessAddress", business.getAddress());
			intent.putExtra("businessName", business.getCustomer());
			startActivity(intent);
			break;
		case R.id.callPhone:
			// phoneNumber is set in setViewValue only when a business is present; before that it
			// is empty and the toast is shown.
			if (!CheckUtil.isEmpty(phoneNumber)) {
				CallServiceDialog dialog = new CallServiceDialog(mContext,
						R.style.mdialogstyle, phoneNumber);
				MobclickAgent.onEvent(HourVouchersDetail.this,
						"coupon_detail_call");
				dialog.show();
			} else {
				ToastUtil.showToast(mContext, "暂无商家电话");
			}
			break;
		default:
			break;
		}
	}

	private void openSubmit() {
		Bundle b = new Bundle();
		b.putBoolean("isLocalBool", true);
		// goods comes from the last successful response.
		b.putInt("goodsId", goods.getGoodsId());
		// -1 is passed as businessId when the response had no business object.
		if (!CheckUtil.isEmpty(business)) {
			b.putInt("businessId", business.getId());
		} else {
			b.putInt("businessId", -1);
		}
		// Orders started here always send isAppointment and secondKill as 0, whatever secondKill
		// value loaded this page.
		b.putInt("isAppointment", 0);
		b.putInt("secondKill", 0);
		openActivity(SubmitOrder.class, b);
	}

	@Override
	public void onError(Action action, Object errorMsg) {
		super.onError(action, errorMsg);
		switch (action) {
		case HOURSVOUTHER_JSON:
			// A ResponseErrorMessage carries the server's own text. Any other error object falls
			// back to the generic network-exception string.
			if (errorMsg instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext,
						((ResponseErrorMessage) errorMsg).getMsg());
			} else {
				ToastUtil.showToast(mContext,
						getResources().getString(R.string.network_exception));
			}
			// Switching to the exception layout exposes the retry listener set in setListeners.
			box.showExceptionLayout();
			break;
		default:
			break;
		}

	}

	@Override
	public void onSuccess(Action action, Object result) {
		super.onSuccess(action, result);
		switch (action) {
		case HOURSVOUTHER_JSON:
			CDSMessage<MainTainDetialInfo> message = (CDSMessage<MainTainDetialInfo>) result;
			MainTainDetialInfo bean = message.getResult();
			// An empty result skips setViewValue, but the box is still hidden below, leaving the
			// views at their layout defaults.
			if (!CheckUtil.isEmpty(bean)) {
				setViewValue(bean);
			}
			box.hideAll();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes otherGoods directly, which matches because prodect_other_lv is backed
		// by an adapter built from that same list.
		GoodsContent goodsContent = otherGoods.get(position);
		// Type 1 goods open MainTainInfoActivity through the "isformhtml" plus CommonBean extras.
		// All ids and the price go in as strings, the same shape this activity's own onCreate
		// reads in its html branch.
		if (goodsContent.getGoodsType() == 1) {
			Intent intent = new Intent(mContext, MainTainInfoActivity.class);
			intent.putExtra("isformhtml", true);
			CommonBean bean = new CommonBean();
			bean.setGoodsId(goodsContent.getGoodsId() + "");
			bean.setCustomerId(goodsContent.getBusinessId() + "");
			bean.setSecondKill(0);
			bean.setPrice(goodsContent.getPublishPrice() + "");
			intent.putExtra("bean", bean);
			startActivity(intent);
		} else if (goodsContent.getGoodsType() == 2) {
			Intent intent = new Intent(mContext, HourVouchersDetail.class);
			Bundle b = new Bundle();
			b.putBoolean("isLocalBool", true);
			b.putInt("goodsId", goodsContent.getGoodsId());
			b.putInt("businessID", goodsContent.getBusinessId());
			b.putString("secondKill", "0");
			b.putString("price", goodsContent.getPublishPrice() + "");
			intent.putExtra("dataBundle", b);
			startActivity(intent);
		}

	}

	private void setViewValue(MainTainDetialInfo bean) {

		// Every part is read from bean.getList(), so that object is expected to be present
		// whenever the outer bean is.
		goods = bean.getList().getGoods();
		business_photoList = bean.getList().getPicList();
		photosAdapter = new PhotosAdapter(business_photoList, mContext);
		business_photo_lv.setAdapter(photosAdapter);

		business = bean.getList().getBusinesses();
		otherGoods = bean.getList().getGoodsContent();
		productName = bean.getList().getCarinfo();
		// The price and discount texts are set only when goods exists. For example, a discount of
		// 8 shows "8折", and each price goes through Utils.formatFloat with a "￥" prefix.
		if (!CheckUtil.isEmpty(goods)) {
			tv_content_title.setText(goods.getName());
			tv_content_point.setText(goods.getDisCount() + "折");
			tv_content_price1.setText("￥"
					+ Utils.formatFloat(goods.getPublishPrice()));
			tv_content_price2.setText("￥"
					+ Utils.formatFloat(goods.getPublishPrice()));
			tv_content_market_price1.setText("市场价:"
					+ Utils.formatFloat(goods.getMarketPrice()));
			tv_content_market_price2.setText("市场价:"
					+ Utils.formatFloat(goods.getMarketPrice()));
		}
		// 设置专区商品, 如果有数据则设置否则隐藏
		if (!CheckUtil.isEmpty(otherGoods)) {
			mainItemAdapter = new MainTaidDetialItemAdapter(mContext,
					otherGoods);
			// %1$s is replaced by productName, or by the fallback text when it is null.
			otherProdectTitle
					.setText(String
							.format("该商户其他商品(适用%1$s)",
									productName == null ? "该商户其他商品"
											: productName));
			prodect_other_lv.setAdapter(mainItemAdapter);
		} else {
			// With no related goods, the whole section is hidden rather than left with an empty
			// list.
			prodect_linear.setVisibility(View.GONE);
		}
		endtime = bean.getList().getEndtime();

		// Both sides are whole seconds. For an endtime of 1700000000000, the right side is
		// 1700000000, which still fits in an int.
		if (System.currentTimeMillis() / 1000 < (int) (endtime / 1000)) {
			tv_detial_endtime.setText("该商品已过期");
			tv_go_pay2.setEnabled(false);
			tv_go_pay2.setBackgroundColor(Color.parseColor("#e5e5e5"));
		} else {
			// The same seconds value is formatted with DateUtil.formatTime style 4 and also passed
			// to a CountdownRunnable started on its own thread.
			tv_detial_endtime.setText(String.format(
					getResources().getString(R.string.product_will_close),
					DateUtil.formatTime((int)(endtime / 1000), 4)));
			new Thread(new CountdownRunnable(this,(int)(endtime/1000))).start();
		}
		// View_Show becomes visible only here, so the business block stays in its layout state
		// when the response has no business.
		if (!CheckUtil.isEmpty(business)) {
			View_Show.setVisibility(View.VISIBLE);
			businessName.setText(business.getCustomer());
			businessAddress.setText(business.getAddress());
			phoneNumber = business.getPhone();
		}

		List<DetialCommonBean> knowsList = bean.getList().getKnowledge();
		// When the knowledge list is empty, buy_detail_lv gets no adapter and shows nothing.
		if (!CheckUtil.isEmpty(knowsList)) {
			buyDetailAdapter = new BuyDetailAdapter(knowsList, mContext);
			buy_detail_lv.setAdapter(buyDetailAdapter);
		}
		// Without goods, promiseList is null and all three promise layouts are hidden.
		List<String> promiseList = goods == null ? null : goods.getPromise();
		if (promiseList != null && promiseList.size() > 0) {
			// At most three promises are shown; for example, five entries display only the first
			// three. With two entries mImage_3 is hidden, and with one entry both mImage_2 and
			// mImage_3 are hidden.
			if (promiseList.size() >= 3) {
				tv_name1.setText(promiseList.get(0));
				tv_name2.setText(promiseList.get(1));
				tv_name3.setText(promiseList.get(2));
			} else if (promiseList.size() == 2) {
				tv_name1.setText(promiseList.get(0));
				tv_name2.setText(promiseList.get(1));
				mImage_3.setVisibility(View.GONE);
			} else if (promiseList.size() == 1) {
				tv_name1.setText(promiseList.get(0));
				mImage_2.setVisibility(View.GONE);
				mImage_3.setVisibility(View.GONE);
			}
		} else {
			promise_linear1.setVisibility(View.GONE);
			promise_linear2.setVisibility(View.GONE);
			promise_linear3.setVisibility(View.GONE);
		}
		// shareBean is created only here, so a response without share contents leaves it null and
		// the share button shows a toast.
		if (bean.getList().getShareContents() != null) {
			shareBean = new ChildShareBean();
			shareBean.setContent(bean.getList().getShareContents()
					.getContent());
			shareBean.setPicUrl(bean.getList().getShareContents()
					.getPicUrl());
			shareBean.setTitle(bean.getList().getShareContents().getTitle());
			shareBean.setUrl(bean.getList().getShareContents().getUrl());
			// The shared image is always the app launcher drawable, not the picUrl from the
			// response; the flag value 3 is passed to ShareUtils unchanged.
			shareBean.setImage(new UMImage(mContext, R.drawable.ic_launcher));
			shareBean.setFlag(3);
		}

	}

}
