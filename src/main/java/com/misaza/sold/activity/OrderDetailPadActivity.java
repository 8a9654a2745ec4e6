/*
 * Loads and shows the details of one order. onCreate takes the order id from the intent, or from a
 * serialized CommonBean when "isformhtml" is set, binds views and listeners, and then getDate
 * shows a loading box and requests the order detail. When the request succeeds, onSuccess reveals
 * the content and fillDateMessage writes the returned CDSMessage into the texts, buttons and
 * lists, keeping it in orderDetailResult. The click handlers later read that stored result for
 * phone numbers, coordinates, ids and QR images. One button serves as either refund or pay, told
 * apart by its tag, and a pending seckill order starts a countdown runnable tied to this activity.
 */
package com.misaza.sold.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.MainTaidDetialContentAdapter2;
import com.misaza.sold.adapter.OtherProductAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.OrderDetailBean;
import com.misaza.sold.bean.OrderDetailBean.BusinessOtherProduct;
import com.misaza.sold.bean.OrderDetailBean.OrderDetailList;
import com.misaza.sold.bean.RefundResult;
import com.misaza.sold.bean.ShareBean;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.CallServiceDialog;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.dialog.RefundDialog;
import com.misaza.sold.dialog.RefundDialog.OnNotSupportRefundListener;
import com.misaza.sold.dialog.SeeLargePic;
import com.misaza.sold.dialog.MisazaMultiDialog;
import com.misaza.sold.dialog.MisazaMultiDialog.OnConfirmBtnClickListener;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.PictureUtils;
import com.misaza.sold.utils.ShareUtils;
import com.misaza.sold.utils.Tools;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.HourVourcherView;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;
import java.util.TimerTask;

/**
 * Acts as its own click, list-item, API, refund-not-supported and dialog-confirm listener, so
 * every callback below dispatches on view id, action or tag.
 */
public class OrderDetailPadActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ApiRequestListener,
		OnNotSupportRefundListener, OnConfirmBtnClickListener {

	private ImageButton ib_back;
	private TextView tv_title, tv_order_product_name, tv_car_mardels,
			tv_order_amount, tv_actual_payment_amount, tv_one_deductible_coupons, tv_use_delay_date,
			tv_coupon_code, tv_coupon_code_state;
	private TextView tv_4s_name, tv_4s_address, tv_business_hours,
			tv_single_time, tv_order_num, tv_tel_num, tv_pay_success_time;
	private RelativeLayout rl_call_business;
	Button btn_refund;
	private LinearLayout ll_coupon_code_list, ll_other_product_list;
	private TextView tv_other_product;
	private ListViewForScrollView lv_other_product;
	private View rootView;
	private ImageView iv_scanner_icon;
	private TextView tv_two_dimention_code;
	private RelativeLayout rl_pay_spare_money;
	private LinearLayout ll_show_scanner_code;
	private TextView tv_show_title;
	private TextView tv_pay_states;
	private int tv_order_statusCode;
	DialogProgress dialogProgress;
	private ShareBean shareBean;
	private TextView tv_send_gift;
	private boolean isFrom;
	private TextView tv_car_type;
	private TextView tv_toBePay;
	// 待支付倒计时用
	TextView tv_pay_countDown;
	/**
	 * Hour, minute and second parts for the pending-payment countdown, each starting at -1 before
	 * any countdown value is set.
	 */
	int hours = -1 //
			, minutes = -1 //
			, seconds = -1;
	private TimerTask timerTask;
	/**
	 * Remaining payment time in seconds; startCountDown converts the millisecond value it receives
	 * before storing it here.
	 */
	long time;
	/**
	 * Shared by onItemClick and the map click; each assigns a fresh intent before starting it.
	 */
	private Intent intent;
	private LinearLayout ll_detial_content;
	private ListViewForScrollView glassfilm_gv;
	private MainTaidDetialContentAdapter2 contentAdapter;
	private CommonBean bean;
	private List<?> mList;
	private TextView tv_service_consultant;
	private TextView tv_service;
	private LinearLayout ll_service_consultant;
	private LinearLayout ll_jumpToMapView;
	private View view_xuxian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.misaza_order_details_layout);
		tv_send_gift = (TextView) findViewById(R.id.tv_send_gift);
		// getBooleanExtra returns a primitive that is boxed here, so this Boolean is never null
		// once onCreate has run; it decides where back navigation goes.
		isPaySuccess = getIntent().getBooleanExtra("isFromSuccess", false);
		orderId = getIntent().getStringExtra("orderId");
		// When the caller came through the "isformhtml" path, the id inside the serialized bean
		// replaces any plain "orderId" extra.
		if (getIntent().getBooleanExtra("isformhtml", false)) orderId = ((CommonBean) getIntent().getSerializableExtra("bean")).getOrderId();
		// Created before any request because onError dismisses it without a null check.
		dialogProgress = new DialogProgress(mContext, R.style.DialogProgress);
		// getViews must run first, since setViews, setListeners and getDate all dereference the
		// fields it fills; getDate needs rootView for the loading box.
		getViews();
		setViews();
		setListeners();
		getDate();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void getDate() {
		// A new loading box wraps the root view on each call; the retry listener lets the error
		// state start the request again.
		box = new DynamicBox(OrderDetailPadActivity.this, rootView);
		box.setRetryListener(new OrderDetailConfirmClickListener(this));
		box.showLoading();
		// The response arrives asynchronously in onSuccess or onError below.
		AppApi.orderDetail(OrderDetailPadActivity.this, orderId, this);
	}

	private Boolean isPaySuccess;
	private CDSMessage<OrderDetailBean> orderDetailResult;
	String orderId;

	@Override
	@SuppressLint("NewApi")
	public void setViews() {
		tv_title.setText("订单详情");
		ll_show_scanner_code.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public void getViews() {
		ib_back = (ImageButton) findViewById(R.id.include_detials_right_img);
		tv_title = (TextView) findViewById(R.id.include_details_titletext);
		rootView = findViewById(R.id.rl_rootView);
		tv_order_product_name = (TextView) findViewById(R.id.tv_order_product_name);
		tv_order_amount = (TextView) findViewById(R.id.tv_order_amount);
		tv_actual_payment_amount = (TextView) findViewById(R.id.tv_actual_payment_amount);
		tv_one_deductible_coupons = (TextView) findViewById(R.id.tv_one_deductible_coupons);
		tv_use_delay_date = (TextView) findViewById(R.id.tv_use_delay_date);
		tv_coupon_code = (TextView) findViewById(R.id.tv_coupon_code);
		tv_coupon_code_state = (TextView) findViewById(R.id.tv_coupon_code_state);
		tv_4s_name = (TextView) findViewById(R.id.tv_4s_name);
		tv_4s_address = (TextView) findViewById(R.id.tv_4s_address);
		tv_business_hours = (TextView) findViewById(R.id.tv_business_hours);
		tv_single_time = (TextView) findViewById(R.id.tv_single_timeo);
		tv_order_num = (TextView) findViewById(R.id.tv_order_num);
		tv_tel_num = (TextView) findViewById(R.id.tv_tel_num);
		tv_car_mardels = (TextView) findViewById(R.id.tv_order_car_mardels);
		tv_pay_success_time = (TextView) findViewById(R.id.tv_pay_success_time);
		tv_other_product = (TextView) findViewById(R.id.tv_other_product);
		rl_call_business = (RelativeLayout) findViewById(R.id.rl_call_business);
		btn_refund = (Button) findViewById(R.id.btn_refund);
		ll_coupon_code_list = (LinearLayout) findViewById(R.id.ll_order_hour_vouchers_list);
		ll_other_product_list = (LinearLayout) findViewById(R.id.ll_other_product);
		lv_other_product = (ListViewForScrollView) findViewById(R.id.lv_other_product);
		iv_scanner_icon = (ImageView) findViewById(R.id.iv_scanner_icon);
		tv_two_dimention_code = (TextView) findViewById(R.id.tv_two_dimention_code);
		rl_pay_spare_money = (RelativeLayout) findViewById(R.id.rl_pay_spare_money);
		ll_show_scanner_code = (LinearLayout) findViewById(R.id.ll_show_scanner_code);
		tv_show_title = (TextView) findViewById(R.id.tv_show_title);
		view_xuxian = findViewById(R.id.view_xuxian);
		tv_toBePay = (TextView) findViewById(R.id.tv_toBePay);
		tv_pay_countDown = (TextView) findViewById(R.id.tv_pay_countDown);
		tv_pay_states = (TextView) findViewById(R.id.tv_pay_states);
		tv_car_type = (TextView) findViewById(R.id.tv_car_type);
		ll_detial_content = (LinearLayout) findViewById(R.id.ll_taidlist_content);
		glassfilm_gv = (ListViewForScrollView) findViewById(R.id.gv_taidlis_hour_content);
		ll_jumpToMapView = (LinearLayout) findViewById(R.id.ll_jumpToMapView);
		tv_service = (TextView) findViewById(R.id.tv_service);
		tv_service_consultant = (TextView) findViewById(R.id.tv_service_consultant);
		ll_service_consultant = (LinearLayout) findViewById(R.id.ll_service_consultant);
	}

	@Override
	public void setListeners() {
		ib_back.setOnClickListener(this);
		tv_send_gift.setOnClickListener(this);
		rl_call_business.setOnClickListener(this);
		lv_other_product.setOnItemClickListener(this);
		ll_jumpToMapView.setOnClickListener(this);
		ll_service_consultant.setOnClickListener(this);
	}

	@SuppressWarnings({"deprecation"})
	private void fillDateMessage(Object obj) {
		// Unchecked cast; onSuccess only calls this after confirming obj is a CDSMessage for the
		// ORDER_DETAIL_JSON action.
		orderDetailResult = (CDSMessage<OrderDetailBean>) obj;
		shareBean = orderDetailResult.getResult().getShareContents();
		// The share entry is shown only for detail status 2 or 3; its click uses shareBean, read
		// just above.
		if (orderDetailResult.getResult().getDetail().getStatus() == 2
				|| orderDetailResult.getResult().getDetail().getStatus() == 3) {
			tv_send_gift.setVisibility(View.VISIBLE);
		} else {
			tv_send_gift.setVisibility(View.GONE);
		}

		// 订单摘要+订单金额
		tv_order_product_name.setText(orderDetailResult.getResult().getDetail()
				.getProductName());
		tv_order_amount.setText("订单金额：￥ "
				+ Utils.formatFloat(orderDetailResult.getResult().getOrder()
						.getOrderMoney()));
		
		// 非现金支付方式显示抵扣金额
		if(orderDetailResult.getResult().getPayDetails().size()>0){
			for(int i = 0;i < orderDetailResult.getResult().getPayDetails().size();i++){
				// Every entry whose payType is not 1 writes into the same text view, so with
				// several such entries the last one wins; a non-empty list made only of type 1
				// entries leaves the view as the layout set it.
				if(orderDetailResult.getResult().getPayDetails().get(i).getPayType() != 1){
					tv_one_deductible_coupons.setVisibility(View.VISIBLE);
					tv_one_deductible_coupons.setText(Html.fromHtml(orderDetailResult.getResult().getPayDetails().get(i).getPayTypeName() +"："+ "<font color='#ff5621' size='32'>"+"￥"
							+ Utils.formatFloat(orderDetailResult.getResult().getPayDetails().get(i).getPayMoney()) + "</font>"));
				}					
			}
		}else{
			tv_one_deductible_coupons.setVisibility(View.GONE);
		}
		

		// Status 1 is treated as unpaid: no paid amount or pay time, only the payment deadline.
		if (orderDetailResult.getResult().getOrder().getStatus() == 1) {
			tv_actual_payment_amount.setVisibility(View.GONE);
			tv_use_delay_date.setText("支付截止时间：" + orderDetailResult.getResult().getOrder().getPayEndDate());
			tv_pay_success_time.setVisibility(View.GONE);
			// The countdown starts only for a seckill order (non-zero sign) with time left;
			// restPayTime is passed as milliseconds.
			if (orderDetailResult.getResult().getOrder().getSecKillSign() != 0 && orderDetailResult.getResult().getRestPayTime() > 0) {
				tv_pay_countDown.setVisibility(View.VISIBLE);
				startCountDown(orderDetailResult.getResult().getRestPayTime());
			}
		} else {
			tv_actual_payment_amount.setText(Html.fromHtml("实际支付金额：" + "<font color='#ff5621' size='32'>"+"￥"
							+ Utils.formatFloat(orderDetailResult.getResult().getOrder().getPayCash()) + "</font>"));
			// Keeps the text before the first space, so "yyyy-MM-dd HH:mm:ss" shows just
			// "yyyy-MM-dd"; a value with no space is shown whole.
			tv_use_delay_date.setText("使用截止日期：" + orderDetailResult.getResult().getDueDate().split(" ")[0]);
			if(!Tools.isNull(orderDetailResult.getResult().getOrder().getPayTime())){
				tv_pay_success_time.setText("支付成功时间：" + orderDetailResult.getResult().getOrder().getPayTime());
			}else{
				tv_pay_success_time.setVisibility(View.GONE);
			}
		}
		// Refund takes priority over payment; the tag set here is what onClick reads to choose
		// between opening the refund dialog and the pay screen.
		if (orderDetailResult.getResult().getOrder().isCanRefund()) {// 是否可退款
			btn_refund.setTag("refund");
			btn_refund.setOnClickListener(this);
		} else if (orderDetailResult.getResult().getOrder().isCanPay()) {
			tv_toBePay.setVisibility(View.VISIBLE);
			tv_toBePay.setText("待支付：￥"
					+ Utils.formatFloat(orderDetailResult.getResult().getOrder().getFinalPayment()));
			btn_refund.setText("去支付");
			btn_refund.setTextColor(Color.parseColor("#ffffff"));
			btn_refund.setBackgroundResource(R.drawable.buy_bt);
			btn_refund.setTag("topay");
			btn_refund.setOnClickListener(this);
		} else {
			// With neither refund nor payment possible the button is hidden, so onClick never sees
			// it without a tag.
			btn_refund.setVisibility(View.GONE);
		}
		tv_4s_name.setText(orderDetailResult.getResult().getCustomer().getCustomer());
		tv_4s_address.setText(orderDetailResult.getResult().getCustomer().getAddress());
		// Hiding the consultant row when there is no consultant also keeps its click handler,
		// which dereferences the consultant, from being reached.
		if (orderDetailResult.getResult().getConsultantEmployee() != null) {
			tv_service.setText("【服务顾问】 " + orderDetailResult.getResult().getConsultantEmployee().getEmpName() + "：");
			tv_service_consultant.setText(orderDetailResult.getResult().getConsultantEmployee().getEmpPhone());
		} else {
			ll_service_consultant.setVisibility(View.GONE);
		}
		tv_business_hours.setText("营业时间："+"09:00\u2014\u201417:00");
		tv_single_time.setText("下单时间：" + orderDetailResult.getResult().getOrder().getCreateTime());
		tv_order_num.setText("订单号：" + orderDetailResult.getResult().getOrder().getOrderCode());
		tv_tel_num.setText("手机号：" + orderDetailResult.getResult().getOrder().getUserPhone());
		// Product type 2 shows the brand name and type 1 the user's car info; if the matching text
		// is empty, both the value and its label are hidden.
		if (orderDetailResult.getResult().getOrder().getProductType() == 2 && !TextUtils.isEmpty(orderDetailResult.getResult().getBrandName())) {
			tv_car_mardels.setText(orderDetailResult.getResult().getBrandName());
		} else if (orderDetailResult.getResult().getOrder().getProductType() == 1 && !TextUtils.isEmpty(orderDetailResult.getResult().getMyGoodsCarInfo())) {
			tv_car_mardels.setText(orderDetailResult.getResult().getMyGoodsCarInfo());
		} else {
			tv_car_mardels.setVisibility(View.GONE);
			tv_car_type.setVisibility(View.GONE);
		}
		tv_pay_states.setText("订单状态：" + orderDetailResult.getResult().getStatusName());
		// The QR code is shown for type 3 orders that have a non-zero pay status and an order
		// status other than 0 and 1.
		if (orderDetailResult.getResult().getOrder().getType() == 3 && orderDetailResult.getResult().getOrder().getPayStatus() != 0
				&& orderDetailResult.getResult().getOrder().getStatus() != 0
				&& orderDetailResult.getResult().getOrder().getStatus() != 1) { // 显示二维码
			tv_show_title.setText("到店消费时，请向商家出示二维码（点击查看大图）");
			ll_show_scanner_code.setVisibility(View.VISIBLE);
			// The image loads only when both a product code and a picture exist and the picture
			// value is not the literal "error"; the large-image click checks the same three
			// conditions.
			if (orderDetailResult.getResult().getProductCode() != null
					&& orderDetailResult.getResult().getDetail().getCodePic() != null
					&& !orderDetailResult.getResult().getDetail().getCodePic().equals("error")) {
				PictureUtils.getInstance(mContext).display(iv_scanner_icon, orderDetailResult.getResult()
						.getDetail().getCodePic());
			}
			if (orderDetailResult.getResult().getProductCode() != null) {
				// Inserts a space after each run of four digits, e.g. "12345678901" becomes "1234
				// 5678 901".
				tv_two_dimention_code.setText(orderDetailResult.getResult().getProductCode()
						.replaceAll("(\\d{4})", "$1 "));
			}
			// Only these two status names keep the pay-at-store row clickable; otherwise the row
			// is hidden and the dashed divider becomes INVISIBLE, which keeps its space in the
			// layout.
			if (orderDetailResult.getResult().getStatusName().equals("已预约")
					|| orderDetailResult.getResult().getStatusName().equals("已扫码")) {
				rl_pay_spare_money.setOnClickListener(this);
			} else {
				rl_pay_spare_money.setVisibility(View.GONE);
				view_xuxian.setVisibility(View.INVISIBLE);
			}
			if (iv_scanner_icon != null) {
				iv_scanner_icon.setOnClickListener(this);
			}
		} else if (orderDetailResult.getResult().getOrder().getType() == 2
				&& orderDetailResult.getResult().getOrder().getProductType() == 2
				&& orderDetailResult.getResult().getOrder().isCanRefund()) { // 展示工时券码

			// Labour-hour voucher codes are listed for type 2 orders of product type 2 that can
			// still be refunded.
			tv_show_title.setText("到店消费时,请向商家出示工时券券码");
			addCouponCodeView(orderDetailResult.getResult().getDetails());
		} else if (orderDetailResult.getResult().getOrder().getType() == 2
				&& orderDetailResult.getResult().getOrder().getProductType() == 1
				&& (orderDetailResult.getResult().getOrder().isCanRefund() || orderDetailResult.getResult().getOrder()
						.getStatus() == 3)) {
			// Maintenance codes are listed for type 2 orders of product type 1 that are refundable
			// or in status 3.
			tv_show_title.setText("到店消费时,请向商家出示以下保养消费码");
			addCouponCodeView(orderDetailResult.getResult().getDetails());
		} else {
			ll_coupon_code_list.setVisibility(View.GONE);
		}
		// Runs after the branches above, so an order with source 14 never shows the code list,
		// whatever branch ran.
		if (orderDetailResult.getResult().getOrder().getOrderSource() == 14) {
			ll_coupon_code_list.setVisibility(View.GONE);
		}
		// Other products from the same merchant appear only for type 2 orders with a non-empty
		// car-goods list; the heading adds the fitting car or brand when that value is not null.
		if (!Tools.isEmptyList(orderDetailResult.getResult().getCarGoods()) && orderDetailResult.getResult().getOrder().getType() == 2) {
			if (orderDetailResult.getResult().getOrder().getProductType() == 1) {
				tv_other_product
						.setText(orderDetailResult.getResult().getMyGoodsCarInfo() == null ? "该商户的其他商品" : "该商户的其他商品(适用"
								+ orderDetailResult.getResult().getMyGoodsCarInfo() + ")");
			} else {
				tv_other_product.setText(orderDetailResult.getResult().getBrandName() == null ? "该商户的其他商品" : "该商户的其他商品(适用"
						+ orderDetailResult.getResult().getBrandName() + ")");
			}

			OtherProductAdapter adapter = new OtherProductAdapter(this,
					(List<BusinessOtherProduct>) orderDetailResult.getResult().getCarGoods());
			lv_other_product.setAdapter(adapter);
		} else {
			ll_other_product_list.setVisibility(View.GONE);
		}

		// 显示玻璃膜内容
		if (orderDetailResult.getResult().getListGoodsContent() != null && orderDetailResult.getResult().getListGoodsContent().size() > 0) {
			contentAdapter = new MainTaidDetialContentAdapter2(mContext,
					orderDetailResult.getResult().getListGoodsContent());
			glassfilm_gv.setAdapter(contentAdapter);
		} else {
			ll_detial_content.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds one voucher view per entry to the code list, in list order, showing the spaced code and
	 * a status label.
	 */
	private void addCouponCodeView(List<OrderDetailList> list) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < list.size(); i++) {
			HourVourcherView view = new HourVourcherView(OrderDetailPadActivity.this);
			String str = list.get(i).getProductCode();
			if (str != null)
				view.setCoupon_code(str.replaceAll("(\\d{4})", "$1 "));
			// Only statuses 2, 3, 8 and 9 get a label; any other status leaves the view's state
			// text unset.
			switch (list.get(i).getStatus()) {
			case 2:
				view.setCoupon_state("未使用");
				break;
			case 3:
				view.setCoupon_state("已使用");
				break;
			case 8:
				view.setCoupon_state("取消审核中");
				break;
			case 9:
				view.setCoupon_state("已过期");
				break;
			default:
				break;
			}
			// The last voucher drops its divider, so a list of three shows dividers under the
			// first two only.
			if (i == list.size() - 1) {
				view.setShowDivider(false);
			}
			ll_coupon_code_list.addView(view);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) { // 查看其他商品
		// Goods type 1 opens the maintenance page with a CommonBean under the same "isformhtml"
		// and "bean" keys this activity reads in onCreate; type 2 opens the voucher page with its
		// values packed in a "dataBundle" Bundle.
		if (orderDetailResult.getResult().getCarGoods().get(position).getGoodsType() == 1) {
			intent = new Intent(OrderDetailPadActivity.this, MainTainInfoActivity.class);
			intent.putExtra("isformhtml", true);			
			CommonBean bean = new CommonBean();
			bean.setGoodsId("" + orderDetailResult.getResult().getCarGoods().get(position).getGoodsId());
			bean.setCustomerId(""+orderDetailResult.getResult().getCarGoods().get(position).getBusinessId());
			bean.setSecondKill(0);
			bean.setPrice(""+orderDetailResult.getResult().getCarGoods().get(position).getPublishPrice());
			intent.putExtra("bean", bean);
		} else if (orderDetailResult.getResult().getCarGoods().get(position).getGoodsType() == 2) {
			intent = new Intent(OrderDetailPadActivity.this, HourVouchersDetail.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isLocalBool", true);
			bundle.putInt("goodsId", orderDetailResult.getResult().getCarGoods().get(position).getGoodsId());
			bundle.putInt("businessID", orderDetailResult.getResult().getCarGoods().get(position).getBusinessId());
			// Passed as the string "0", matching the setSecondKill(0) used for type 1 goods.
			bundle.putString("secondKill", "0");
			bundle.putString("price", orderDetailResult.getResult().getCarGoods().get(position).getPublishPrice()+"");
			intent.putExtra("dataBundle", bundle);
			
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_detials_right_img: // 返回
			// After a successful payment, back leads to the home tabs at index "0" instead of
			// returning to the payment flow; otherwise the activity just closes.
			if (isPaySuccess) {
				Intent intent = new Intent(OrderDetailPadActivity.this,
						HomeBottomTabFragmentActivity.class);
				intent.putExtra("index", "0");
				startActivity(intent);
				finish();
			} else {
				finish();
			}
			break;
		case R.id.tv_send_gift: // 分享
			// Only an empty content is changed, to a single space; the title, URL and picture are
			// written back unchanged before sharing to WeChat.
			if (!TextUtils.isEmpty(shareBean.getContent())) {
				shareBean.setContent(shareBean.getContent());
			} else {
				shareBean.setContent(" ");
			}
			if (!TextUtils.isEmpty(shareBean.getTitle())) {
				shareBean.setTitle(shareBean.getTitle());
			}
			if (!TextUtils.isEmpty(shareBean.getUrl())) {
				shareBean.setUrl(shareBean.getUrl());
			}
			if (!TextUtils.isEmpty(shareBean.getPicUrl())) {
				shareBean.setPicUrl(shareBean.getPicUrl());
			}
			ShareUtils.setWx(OrderDetailPadActivity.this, shareBean);

			break;
		case R.id.rl_call_business: // 拨打电话
			// Dials the merchant's contact phone from the loaded result, so this needs a completed
			// load.
			CallServiceDialog dialog = new CallServiceDialog(this,
					R.style.DialogProgress, orderDetailResult.getResult()
							.getCustomer().getContactPhone());
			dialog.show();
			break;
		case R.id.btn_refund: // 去支付或申请退款
			// The tag comes from fillDateMessage: "topay" opens the pay screen for this order id,
			// "refund" opens the refund dialog.
			if (btn_refund.getTag().equals("topay")) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isLocalBool", true);
				bundle.putInt("orderId", orderDetailResult.getResult().getOrderId());
				this.openActivity(PayOrderActivity.class, bundle);
			} else if (btn_refund.getTag().equals("refund")) {
				// The dialog is given the user id, order id and the payment-success flag;
				// registering this activity lets a refusal come back through
				// onNotSupportRefundListener.
				final RefundDialog Refunddialog = new RefundDialog(this,
						orderDetailResult.getResult().getOrder().getUserId(), orderDetailResult.getResult()
								.getOrderId(), isPaySuccess, R.style.DialogProgress);
				Refunddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Refunddialog.setNotSupportRefundListener(this);
				Refunddialog.show();
			}

			break;
		case R.id.ll_jumpToMapView: // 跳转到地图
			intent = new Intent(OrderDetailPadActivity.this, MapActivity.class);
			// Coordinates are added only when both are non-empty; Double.parseDouble throws
			// NumberFormatException if either holds non-numeric text.
			if (!CheckUtil.isEmpty(orderDetailResult.getResult().getCustomer().getLatitude())
					&& !CheckUtil.isEmpty(orderDetailResult.getResult().getCustomer().getLongitude())) {
				intent.putExtra("currentlat", Double.parseDouble(orderDetailResult.getResult().getCustomer().getLatitude()));
				intent.putExtra("currentlon", Double.parseDouble(orderDetailResult.getResult().getCustomer().getLongitude()));
			}
			intent.putExtra("businessAddress", orderDetailResult.getResult().getCustomer().getAddress());
			intent.putExtra("businessName", orderDetailResult.getResult().getCustomer().getCustomer());
			startActivity(intent);
			break;
		case R.id.ll_service_consultant: // 打电话
			CallServiceDialog dialog2 = new CallServiceDialog(this,
					R.style.DialogProgress, orderDetailResult.getResult().getConsultantEmployee().getEmpPhone());
			dialog2.show();
			break;
		case R.id.iv_scanner_icon: // 二维码查看大图
			if (orderDetailResult.getResult().getProductCode() != null
					&& orderDetailResult.getResult().getDetail().getCodePic() != null
					&& !orderDetailResult.getResult().getDetail().getCodePic().equals("error")) {
				final SeeLargePic seeLargePic = new SeeLargePic(
						this, orderDetailResult.getResult().getDetail().getCodePic(), R.style.DialogProgress);
				seeLargePic.requestWindowFeature(Window.FEATURE_NO_TITLE);
				seeLargePic.show();
				// Sizes the dialog as a square of 90% of the shorter screen side, e.g. a 1080x1920
				// screen gives 972x972; the attributes are applied after show().
				WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
				int height = wm.getDefaultDisplay().getHeight();
				int width = wm.getDefaultDisplay().getWidth();
				int dialogw;
				int dialogh;
				if (width < height) {
					dialogw = (int) (width * 0.9);
					dialogh = (int) (width * 0.9);
				} else {
					dialogw = (int) (height * 0.9);
					dialogh = (int) (height * 0.9);
				}
				WindowManager.LayoutParams lp = seeLargePic.getWindow().getAttributes();
				lp.width = dialogw;
				lp.height = dialogh;
				seeLargePic.getWindow().setAttributes(lp);
			}
			break;
		case R.id.rl_pay_spare_money: // 到店支付
			// A reserved order only re-requests the detail with the progress dialog showing, and
			// onSuccess refills the screen; the other clickable status, scanned, goes to the pay
			// screen.
			if (orderDetailResult.getResult().getStatusName().equals("已预约")) {
				dialogProgress.show();
				AppApi.orderDetail(OrderDetailPadActivity.this, orderId, this);
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isLocalBool", true);
				bundle.putInt("orderId", orderDetailResult.getResult().getOrderId());
				this.openActivity(PayOrderActivity.class, bundle);
			}
		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action action, Object obj) {
		Log.i("obj", "" + obj);
		// Only the order-detail action is handled, and only when the payload is a CDSMessage.
		if (action == Action.ORDER_DETAIL_JSON && null != obj
				&& obj instanceof CDSMessage<?>) {
			// Only the first successful load switches the box to content; later refreshes, such as
			// the pay-at-store reload, skip it.
			if (boxLoading) {
				box.showContent();
				boxLoading = false;
			}
			fillDateMessage(obj);
			// Closes the progress dialog opened by the pay-at-store reload once the screen is
			// refilled.
			if (dialogProgress != null && dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}
		}
	}

	@Override
	public void onError(Action action, Object errMsg) {
		// Runs the base error handling before closing the progress dialog; the box shows its retry
		// state only if the first load is still pending.
		super.onError(action, errMsg);
		dialogProgress.dismiss();
		if (boxLoading) {
			box.showError();
			boxLoading = false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Same destination rule as the back button: after a successful payment, go to the home
		// tabs at index "0".
		if (isPaySuccess) {
			Intent intent = new Intent(OrderDetailPadActivity.this,
					HomeBottomTabFragmentActivity.class);
			intent.putExtra("index", "0");
			startActivity(intent);
			finish();
		} else {
			finish();
		}

	}

	@Override
	public void onNotSupportRefundListener( //
			CDSMessage<RefundResult> result) {
		// The service phone travels in a Bundle handed to the dialog; onConfirmBtnClick later
		// reads it back from the clicked view's tag.
		String phone = result.getResult().getPhone();
		String msg = result.getMsg();
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		new MisazaMultiDialog(OrderDetailPadActivity.this,
				R.style.DialogProgress, this, null, msg, null, getString(R.string.cancel),
				bundle).show();
	}

	@Override
	public void onConfirmBtnClick(View v) {
		Object o = v.getTag();
		// Any tag that is not a Bundle is ignored, so no call is placed.
		if (o instanceof Bundle) {
			String phone = ((Bundle) o).getString("phone");
			TelIntent(phone);
		}
	}

	// 打电话
	private void TelIntent(String phone) {
		Intent call = new Intent();
		// ACTION_CALL places the call directly instead of opening the dialer, which Android allows
		// only with the CALL_PHONE permission.
		call.setAction(Intent.ACTION_CALL);
		Uri uri = Uri.parse("tel:" + phone);
		call.setData(uri);
		startActivity(call);
	}

	// 待支付倒计时
	private void startCountDown(long time) {
		// Treats the value as milliseconds and stores whole seconds, e.g. 125000 becomes 125; each
		// call starts a new thread running the same shared runnable.
		if (time > 0) {
			this.time = time / 1000;
			new Thread(updateThread).start();
		}
	}

	/**
	 * Built during field initialisation, before onCreate, with a reference to this activity;
	 * startCountDown runs it on a background thread.
	 */
	Runnable updateThread = new OrderDetailCountdownThread(this);

	Handler updateHandler = new OrderDetailCountdownHandler(this);

}
