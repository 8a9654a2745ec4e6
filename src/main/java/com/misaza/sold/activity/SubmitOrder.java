/*
 * Runs the order confirmation screen for one goods item. setViews reads the goods, business,
 * appointment and seckill values from the intent and requests the order details. onSuccess fills
 * in the price, discount and business views from the result. The submit button either creates the
 * order or, when no user id is stored, logs in with phone and SMS or voice code first; handleObj
 * then continues to order creation. The chosen business comes back from DialogSelectBusiness
 * through EventBus, and a layout-change listener resizes a spacer when the soft keyboard opens or
 * closes.
 */
package com.misaza.sold.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.BusinessInfo;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.CreateOrderResult;
import com.misaza.sold.bean.EventSelectBusiness;
import com.misaza.sold.bean.GoodsResult;
import com.misaza.sold.bean.LoginResult;
import com.misaza.sold.bean.LoginResult.MemberEntity;
import com.misaza.sold.bean.OrderInfo;
import com.misaza.sold.bean.PhoneCode;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.dialog.DialogSelectBusiness;
import com.misaza.sold.dialog.DialogSure;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.PictureUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SubmitOrder extends BaseActivity implements OnClickListener, OnLayoutChangeListener {

	DialogProgress dialogProgress;

	private View goBack;
	private View btnSubmit;
	private TextView tvTitle;
	private TextView goodsName;
	private TextView goodsPrice1;
	private TextView goodsPrice2;
	private TextView goodsPrice3;
	private TextView goodsYouhui;

	private View changeBusiness;
	/**
	 * Business list from the last GOODSORDER_JSON result; it is null until that result arrives,
	 * and businessSelect indexes into it.
	 */
	private List<BusinessInfo> orderBeansList;
	private int businessId;
	private int _businessId;

	private int goodsId;
	/**
	 * Amount sent to createOrder; it is set from the formatted price on load and overwritten on
	 * submit.
	 */
	private String orderMoney = "";
	/**
	 * Set once the result carries a discount message and a positive discount value;
	 * setBusinessView reads it to decide whether the discount label may reappear.
	 */
	private boolean goodsYouhuiBool = false;
	private float goodPrice;
	/**
	 * Price used instead of goodPrice whenever seckillCount is above zero.
	 */
	private float publishPriceBak;

	private RelativeLayout linearLayout;

	/**
	 * Index of the selected entry in orderBeansList; it starts at 0 so the first business is
	 * preselected.
	 */
	private int businessSelect = 0;

	protected BitmapDisplayConfig config;

	protected PictureUtils pictureUtils;
	private int useId;
	private View login_show;
	EditText login_phone_;
	EditText login_code_;
	View delete_number_;
	TextView get_code_;
	private View code_edit_text;
	private View activityRootView;
	private int screenHeight = 0;
	/**
	 * Height change that counts as the keyboard opening or closing: one third of the screen
	 * height, e.g. 1920 px gives 640 px.
	 */
	private int keyHeight = 0;
	private LinearLayout view_show;
	private SubmitOrderCodeCountDownTimer timeCount;
	private SubmitOrderVoiceCountDownTimer voiceCount;
	/**
	 * Set by handleObj after a login made on this screen, so the next GOODSORDER_JSON result goes
	 * on to create the order or show the seckill notice.
	 */
	private boolean isFromLogin = false;
	private TextView phone_show;
	private View phone_lay;
	// 秒杀 0 ，普通购买 1
	private int secondKill;
	private int seckillCount;
	private String seckillMsg;
	// 是否是预约购买的判断 1：预约购买，0：立即购买
	private int isAppointment;
	private View distance_ll;
	private TextView distance_tv;
	/**
	 * Business id from the order result; only that business shows the discount label.
	 */
	private int businessId_zui;
	ScrollView submit_scrollview;
	View login_ll_voice_;
	TextView loginByVoiceTime;
	TextView telphoneHint;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_order);

		getViews();
		setViews();
		setListeners();
	}

	public void getViews() {
		super.getViews();

		linearLayout = (RelativeLayout) findViewById(R.id.linear_layout);
		// Wraps the root layout so that loading, exception and content states can be switched
		// during the order request.
		box = new DynamicBox(mContext, linearLayout);

		goBack = findViewById(R.id.head_go_back);
		btnSubmit = findViewById(R.id.btn_submit_order);
		tvTitle = (TextView) findViewById(R.id.head_title);
		tvTitle.setText("提交订单");
		goodsName = (TextView) findViewById(R.id.goods_name);
		goodsPrice1 = (TextView) findViewById(R.id.goods_price1);
		goodsPrice2 = (TextView) findViewById(R.id.goods_price2);
		goodsPrice3 = (TextView) findViewById(R.id.goods_pay_moeny);
		goodsYouhui = (TextView) findViewById(R.id.goods_youhui);
		changeBusiness = findViewById(R.id.saller_change_lay);

		dialogProgress = new DialogProgress(mContext, R.style.Theme_TransparentDlg);

		// Registered here and unregistered in onDestroy; while registered, onEventMainThread
		// receives the business chosen in the dialog.
		EventBus.getDefault().register(this);

		login_show = findViewById(R.id.login_show);

		pictureUtils = PictureUtils.getInstance(mContext);
		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(mContext.getResources().getDrawable(R.drawable.content_no_data_show));
		config.setLoadFailedDrawable(mContext.getResources().getDrawable(R.drawable.content_no_data_show));

		activityRootView = findViewById(R.id.activity_root_view);
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		keyHeight = screenHeight / 3;

		view_show = (LinearLayout) findViewById(R.id.view_show);
		login_ll_voice_ = findViewById(R.id.login_ll_voice);
		get_code_ = (TextView) findViewById(R.id.get_code);
		login_phone_ = (EditText) findViewById(R.id.login_phone);
		login_code_ = (EditText) findViewById(R.id.code_edit_text);
		delete_number_ = findViewById(R.id.delete_number);
		loginByVoiceTime = (TextView) findViewById(R.id.loginByVoiceTime);
		telphoneHint = (TextView) findViewById(R.id.telphoneHint);
		submit_scrollview = (ScrollView) findViewById(R.id.submit_scrollview);
		phone_show = (TextView) findViewById(R.id.phone_show);
		phone_lay = findViewById(R.id.phone_lay);
		distance_ll = findViewById(R.id.distance_ll);
		distance_tv = (TextView) findViewById(R.id.distance_tv);
		// Both timers get the same arguments; they are started by the get-code and voice-code
		// clicks.
		timeCount = new SubmitOrderCodeCountDownTimer(this, 90000, 1000);
		voiceCount = new SubmitOrderVoiceCountDownTimer(this, 90000, 1000);

		// Logged-out users see the phone and code form, and logged-in users see their stored phone
		// instead.
		if (!SPUtils.isLosgined()) {
			login_show.setVisibility(View.VISIBLE);
		} else {
			phone_lay.setVisibility(View.VISIBLE);
			phone_show.setText(SPUtils.getUserPhone());
		}

	}

	public void setViews() {
		super.setViews();

		Bundle bundle = getIntent().getExtras();
		// There are two ways in: plain int extras when isLocalBool is set, or a serialized
		// CommonBean from a web page. If neither flag is set, no request is sent and the screen
		// keeps its empty fields.
		boolean isLocalBool = bundle.getBoolean("isLocalBool", false);
		boolean isFromHtml = getIntent().getBooleanExtra("isformhtml", false);

		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		telphoneHint.setText(Html
				.fromHtml("<font color=#666666>电话拨打中...请留意接听以下来电:\n</font><font color=#ff5722>400-000-0000</font>"));

		if (isLocalBool) {
			box.showLoadingLayout();
			goodsId = bundle.getInt("goodsId", 0);
			businessId = bundle.getInt("businessId", -1);
			isAppointment = bundle.getInt("isAppointment", 0);
			secondKill = bundle.getInt("secondKill", 0);
			// The reply arrives in onSuccess or onError under GOODSORDER_JSON.
			AppApi.goodsOrder(mContext, SPUtils.getUserId(), goodsId, Integer.valueOf(SPUtils.getCityId()),
					businessId, isAppointment, secondKill, this);
		} else if (isFromHtml) {
			box.showLoadingLayout();
			CommonBean commonBean = (CommonBean) getIntent().getSerializableExtra("bean");
			if (!CheckUtil.isEmpty(commonBean)) {
				// The bean holds the ids as strings, which are parsed here; a missing business id
				// becomes -1, and a missing appointment or seckill value becomes 0, matching the
				// defaults of the int-extra path.
				goodsId = Integer.valueOf(commonBean.getGoodsId());
				if (!CheckUtil.isEmpty(commonBean.getBusinessId())) {
					businessId = Integer.valueOf(commonBean.getBusinessId());
				} else {
					businessId = -1;
				}

				if (!CheckUtil.isEmpty(commonBean.getIsAppointment())) {
					isAppointment = Integer.valueOf(commonBean.getIsAppointment());
				} else {
					isAppointment = 0;
				}

				if (!CheckUtil.isEmpty(commonBean.getSecondKill())) {
					secondKill = commonBean.getSecondKill();
				} else {
					secondKill = 0;
				}

			}

			AppApi.goodsOrder(mContext, SPUtils.getUserId(), goodsId, Integer.valueOf(SPUtils.getCityId()),
					businessId, isAppointment, secondKill, this);
		}

		// Clears focus from the phone field so the form does not open with it focused.
		login_phone_.clearFocus();

	}

	public void setListeners() {
		super.setListeners();
		goBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		changeBusiness.setOnClickListener(this);
		login_ll_voice_.setOnClickListener(this);
		delete_number_.setOnClickListener(this);
		get_code_.setOnClickListener(this);
		login_phone_.setOnClickListener(this);
		login_phone_.addTextChangedListener(new SubmitOrderPhoneTextWatcher(this));
		login_phone_.setOnTouchListener(new SubmitOrderPhoneFocusListener(this));
		login_code_.setOnTouchListener(new SubmitOrderCodeFocusListener(this));

	}

	DialogSelectBusiness dialogSelectBusiness;
	private InputMethodManager manager;

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_go_back:
			finish();
			break;
		case R.id.saller_change_lay:
			// The dialog gets the current list and selection index; the choice comes back as an
			// EventSelectBusiness event, not as a return value.
			dialogSelectBusiness = new DialogSelectBusiness(SubmitOrder.this, R.style.Theme_TransparentDlg,
					orderBeansList, businessSelect);
			dialogSelectBusiness.setCanceledOnTouchOutside(true);
			dialogSelectBusiness.show();

			break;

		case R.id.btn_submit_order:
			// Login state is judged here by the stored user_id string, not by SPUtils.isLosgined
			// as in getViews.
			if (CheckUtil.isEmpty(SPUtils.getString("user_id", ""))) {
				String phoneNumber = login_phone_.getText().toString().trim();

				if (checkPhoneNumber(phoneNumber)) {

					String codeNumber = login_code_.getText().toString().trim();
					if (checkCodeNumber(codeNumber)) {
						dialogProgress.show();
						// After a successful login, LOGIN_JSON leads to handleObj, which continues
						// with the order, so one tap both logs in and orders.
						AppApi.login(SubmitOrder.this, phoneNumber, codeNumber, this);
					}

				}

			} else {

				dialogProgress.show();
				// 如果有洗钱抢的则取促销价，否则取采购单价
				if (seckillCount > 0) {
					// The amount is rebuilt from the raw float at submit time, e.g. goodPrice 99.5
					// gives "99.5", so it replaces the formatted string stored on load.
					orderMoney = "" + publishPriceBak;
				} else {
					orderMoney = "" + goodPrice;
				}

				// 友盟统计
				MobclickAgent.onEvent(this, "submitOrders_submitButton_click");
				AppApi.createOrder(mContext, cityId, Integer.valueOf(SPUtils.getUserId()),
						goodsId, 2, isAppointment, secondKill, SPUtils.getUserPhone(),
						1, orderMoney, businessId, this);
			}
			break;
		case R.id.get_code:
			String phoneNumber = login_phone_.getText().toString().trim();
			if (checkPhoneNumber(phoneNumber)) {
				// The countdown starts before the request, and the voice-code option appears as
				// soon as the phone number passes validation.
				timeCount.start();
				login_ll_voice_.setVisibility(View.VISIBLE);
				AppApi.phoneCode(mContext, phoneNumber, this);
			}
			break;
		case R.id.delete_number:
			login_phone_.setText("");
			// An empty number cannot request a code, so the button stops taking clicks until the
			// text watcher enables it again.
			get_code_.setClickable(false);
			break;
		case R.id.login_ll_voice:
			String mNum = login_phone_.getText().toString().trim();
			if (checkPhoneNumber(mNum)) {
				voiceCount.start();
				telphoneHint.setVisibility(View.VISIBLE);
				AppApi.voiceCode(mContext, mNum, this);

				// Posting the scroll lets it run after the hint view becomes visible and has been
				// laid out.
				new Handler().post(new SubmitOrderScrollTask(this));
			}
			break;
		}
	}

	int n_EditText = 1;

	/**
	 * An empty code and codes of 1 to 3 characters are rejected with a toast; any length of 4 or
	 * more passes.
	 */
	private boolean checkCodeNumber(String number) {
		int length = number.length();
		if (length == 0) {
			ToastUtil.showToast(this, "验证码不能为空，请输入");
		} else if (length > 0 && length < 4) {
			ToastUtil.showToast(this, "验证码位数应是4位，请修改");
		} else {
			return true;
		}

		return false;
	}

	@Override
	public void onSuccess(Action action, Object object) {
		super.onSuccess(action, object);
		switch (action) {

		// 获取订单信息
		case GOODSORDER_JSON:
			CDSMessage msg = (CDSMessage) object;
			OrderInfo orderInfo = ((GoodsResult) msg.getResult()).getOrderInfo();
			businessId_zui = ((GoodsResult) msg.getResult()).getBusinessId();
			orderBeansList = orderInfo.getBusinesses();

			// With a single business there is nothing to choose, so the change control is hidden
			// and made unclickable. In both branches the entry at businessSelect is marked
			// selected and its id becomes the order's businessId.
			if (orderBeansList.size() == 1) {
				orderBeansList.get(businessSelect).setBoolSelect(true);
				businessId = orderBeansList.get(businessSelect).getId();
				setBusinessView(orderBeansList.get(businessSelect));

				findViewById(R.id.saller_change_show).setVisibility(View.GONE);
				changeBusiness.setClickable(false);
			} else {
				orderBeansList.get(businessSelect).setBoolSelect(true);
				businessId = orderBeansList.get(businessSelect).getId();
				setBusinessView(orderBeansList.get(businessSelect));
			}

			goodsId = orderInfo.getGoodsId();

			goodsName.setText(((GoodsResult) msg.getResult()).getOrderInfo().getGoodsName());

			// The order amount is also set here, so a login-triggered createOrder has a value
			// without a submit-time recalculation.
			goodPrice = orderInfo.getPublishPrice();
			publishPriceBak = orderInfo.getPublishPriceBak();
			seckillCount = ((GoodsResult) msg.getResult()).getSeckillCount();
			seckillMsg = ((GoodsResult) msg.getResult()).getSeckillMsg();

			// 价格显示为秒杀价还是立即购买价
			if (seckillCount > 0) {
				// An active seckill forces secondKill to 0 for this order's requests.
				secondKill = 0;
				goodsPrice1.setText("￥" + Utils.formatFloat(publishPriceBak));
				goodsPrice2.setText("￥" + Utils.formatFloat(publishPriceBak));
				goodsPrice3.setText("支付金额：" + Utils.formatFloat(publishPriceBak));
				orderMoney = "" + Utils.formatFloat(publishPriceBak);
			} else {
				goodsPrice1.setText("￥" + Utils.formatFloat(goodPrice));
				goodsPrice2.setText("￥" + Utils.formatFloat(goodPrice));
				goodsPrice3.setText("支付金额：" + Utils.formatFloat(goodPrice));
				orderMoney = "" + Utils.formatFloat(goodPrice);
			}

			// The discount label is shown only when the message is non-empty and the value is
			// positive; otherwise it keeps its layout visibility.
			if (!CheckUtil.isEmpty(((GoodsResult) msg.getResult()).getDiscountMsg())
					&& ((GoodsResult) msg.getResult()).getDiscountValue() > 0) {
				goodsYouhuiBool = true;
				goodsYouhui.setVisibility(View.VISIBLE);
				goodsYouhui.setText(((GoodsResult) msg.getResult()).getDiscountMsg()
						+ Utils.formatFloat(((GoodsResult) msg.getResult()).getDiscountValue()));
			}
			// The loading layout and the progress dialog are both cleared, because this result can
			// follow either the first load or the reload started by handleObj.
			box.hideAll();
			dialogProgress.dismiss();

			LogUtils.e("" + isFromLogin + seckillCount + seckillMsg);
			// There are three outcomes. Without a fresh login, an active seckill with a message
			// shows a notice. After a login with no seckill count, the order is created at once.
			// After a login with an active seckill, the notice is shown and the user must submit
			// again.
			if (!isFromLogin && seckillCount > 0 && !CheckUtil.isEmpty(seckillMsg)) {
				DialogSure dialogSure = new DialogSure(mContext, R.style.Theme_TransparentDlg, seckillMsg);
				dialogSure.show();
			} else if (isFromLogin && seckillCount < 1) {
				MobclickAgent.onEvent(this, "submitOrders_submitButton_click");
				AppApi.createOrder(mContext, cityId, Integer.valueOf(SPUtils.getUserId()),
						goodsId, 2, isAppointment, secondKill, SPUtils.getUserPhone(),
						1, orderMoney, businessId, this);

			} else if (isFromLogin && seckillCount > 0 && !CheckUtil.isEmpty(seckillMsg)) {
				DialogSure dialogSure = new DialogSure(mContext, R.style.Theme_TransparentDlg, seckillMsg);
				dialogSure.show();
			}

			break;
		// 创建订单接口
		case CREATEORDER_JSON:
			CDSMessage cdsMessage = (CDSMessage) object;
			CreateOrderResult createOrderResult = (CreateOrderResult) (cdsMessage.getResult());
			Bundle bundle = new Bundle();
			bundle.putBoolean("isLocalBool", true);
			bundle.putInt("orderId", createOrderResult.getOrderId());
			// Only the new order id and the isLocalBool flag are handed on to the payment screen,
			// and this screen is closed.
			openActivity(PayOrderActivity.class, bundle);

			finish();
			dialogProgress.dismiss();
			break;
		case PHONECODE_JSON:
			CDSMessage cdsMessage_1 = (CDSMessage) object;
			LogUtils.i("验证码返回信息： " + ((PhoneCode) cdsMessage_1.getResult()).toString());
			ToastUtil.showToast(this, cdsMessage_1.getMsg());

			break;
		case LOGIN_JSON:
			handleObj(object);
			break;
		case VOICE_CODE_JSON:
			CDSMessage cdsMessage_3 = (CDSMessage) object;
			LogUtils.i("验证码返回信息： " + ((PhoneCode) cdsMessage_3.getResult()).toString());
			ToastUtil.showToast(this, cdsMessage_3.getMsg());
			break;
		}
	}

	@Override
	public void onError(Action action, Object object) {
		super.onError(action, object);
		switch (action) {

		// 还没返回数据
		case GOODSORDER_JSON:
			// Every branch here toasts the server message when one is present and the generic JSON
			// error text otherwise.
			if (object instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext, ((ResponseErrorMessage) object).getMsg());
			} else {
				ToastUtil.showToast(mContext, getResources().getString(R.string.err_json));
			}
			// A failed load swaps the loading layout for the exception layout; the progress dialog
			// is not touched on this path.
			box.showExceptionLayout();
			break;

		case CREATEORDER_JSON:
			if (object instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext, ((ResponseErrorMessage) object).getMsg());
			} else {
				ToastUtil.showToast(mContext, getResources().getString(R.string.err_json));
			}

			if (dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}

			break;
		case PHONECODE_JSON:
			if (object instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext, ((ResponseErrorMessage) object).getMsg());
			} else {
				ToastUtil.showToast(mContext, getResources().getString(R.string.err_json));
			}

			if (dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}

			break;
		case LOGIN_JSON:
			if (object instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext, ((ResponseErrorMessage) object).getMsg());
			} else {
				ToastUtil.showToast(mContext, getResources().getString(R.string.err_json));
			}

			if (dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}

			break;
		case VOICE_CODE_JSON:
			if (object instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext, ((ResponseErrorMessage) object).getMsg());
			} else {
				ToastUtil.showToast(mContext, getResources().getString(R.string.err_json));
			}

			if (dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}

			break;
		}
	}

	/**
	 * EventBus calls this method on the main thread because of its name. It updates the id sent
	 * with the order and the index reused the next time the dialog opens.
	 */
	public void onEventMainThread(EventSelectBusiness eventBean) {
		if (!CheckUtil.isEmpty(eventBean)) {
			this.businessId = eventBean.businessInfo.getId();
			this.businessSelect = eventBean.businessSelect;
			// The list entry is re-read by index, so orderBeansList must already be loaded when
			// the event arrives.
			setBusinessView(orderBeansList.get(businessSelect));
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void setBusinessView(final BusinessInfo businessInfo) {
		// Switching away from the business in the result hides the discount label, and switching
		// back shows it again only if a discount was found on load.
		if (businessId_zui == businessInfo.getId()) {
			if (goodsYouhuiBool) {
				goodsYouhui.setVisibility(View.VISIBLE);
			}
		} else {
			goodsYouhui.setVisibility(View.GONE);
		}

		ImageView imageView = (ImageView) findViewById(R.id.saller_pic);
		pictureUtils.display(imageView, businessInfo.getPic(), config);

		((TextView) findViewById(R.id.saller_name)).setText(businessInfo.getCustomer());
		TextView phoneTV = ((TextView) findViewById(R.id.saller_phone));
		((TextView) findViewById(R.id.saller_time)).setText("营业时间：" + businessInfo.getStartTimeStr() + "-"
				+ businessInfo.getEndTimeStr());

		TextView addressV = (TextView) findViewById(R.id.saller_address);
		// The address is rendered as HTML so that the map hint appears in its own colour; the
		// address text itself is not escaped.
		String source_str = businessInfo.getAddress() + "<font color=#ff5621>(点击查看地图)</font>";

		addressV.setText(Html.fromHtml(source_str));
		phoneTV.setText(businessInfo.getPhone());

		// Listeners are replaced each time a business is shown, so the phone and map actions
		// always use the business on display.
		phoneTV.setOnClickListener(new SubmitOrderCallServiceClickListener(this, businessInfo));

		// Distances above 1 are shown in km with one decimal. Distances from above 0 up to 1 are
		// multiplied by 1000 and shown in m, e.g. 0.5 gives "500.0m". Zero or less hides the row.
		if (businessInfo.getDistance() > 0) {
			distance_ll.setVisibility(View.VISIBLE);
			if (businessInfo.getDistance() > 1) {
				distance_tv.setText("距您" + Utils.DecimalOneFloat(businessInfo.getDistance()) + "km");
			} else {
				distance_tv.setText("距您" + (businessInfo.getDistance() * 1000) + "m");
			}

		} else {
			distance_ll.setVisibility(View.GONE);
		}

		imageView.setOnClickListener(new SubmitOrderBusinessMapClickListener(this, businessInfo));
		addressV.setOnClickListener(new SubmitOrderBusinessMapLaunchListener(this, businessInfo));

	}

	/**
	 * The checks run in order (empty, length other than 11, then CommonUtils.isMobileNO), and each
	 * failure shows its own string resource.
	 */
	private boolean checkPhoneNumber(String number) {
		int length = number.length();
		if (length == 0) {
			ToastUtil.showToast(this, this.getResources().getString(R.string.hint_input_number));
		} else if (length != 11) {
			ToastUtil.showToast(this, this.getResources().getString(R.string.hint_number_error));
		} else if (!CommonUtils.isMobileNO(number)) {
			ToastUtil.showToast(this, this.getResources().getString(R.string.hint_input_number_not_rule));
		} else {
			return true;
		}

		return false;
	}

	@Override
	public void onLayoutChange(View aView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Zero bottoms are skipped so that the first layout pass does not count as a keyboard
		// change. A shrink larger than keyHeight means the keyboard opened, so the spacer
		// collapses to 0 dp. A growth larger than keyHeight means it closed, so the spacer goes
		// back to 50 dp.
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {

			if (login_code_.hasFocus()) {
				login_code_.requestFocus();
			}
			RelativeLayout.LayoutParams aParams = (RelativeLayout.LayoutParams) view_show.getLayoutParams();
			aParams.height = Utils.dp2px(SubmitOrder.this, 0);
			view_show.setLayoutParams(aParams);

			// Posted so that the focus task runs after the new spacer height has been laid out.
			new Handler().post(new SubmitOrderFocusTask(this));
		} else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {// bottom>oldBottom
			RelativeLayout.LayoutParams aParams = (RelativeLayout.LayoutParams) view_show.getLayoutParams();
			aParams.height = Utils.dp2px(SubmitOrder.this, 50);
			view_show.setLayoutParams(aParams);

		}
	}

	protected void onResume() {
		super.onResume();
		// The listener is added in onResume, so it runs again each time the screen returns to the
		// foreground.
		activityRootView.addOnLayoutChangeListener(this);

	}

	private void handleObj(Object object) {
		CDSMessage cdsMessage = (CDSMessage) object;

		LoginResult loginResult = (LoginResult) (cdsMessage.getResult());
		MemberEntity member = loginResult.getMember();

		// The member is saved to preferences before anything else, because the order calls below
		// read the user id and phone back through SPUtils.
		SPUtils.putString("user_id", "" + member.getId());
		SPUtils.putString("user_phone", "" + member.getPhone());
		SPUtils.putString("user_identy", member.getSoldIdentify());

		mSession.setSoldIdentify(member.getSoldIdentify());

		if (dialogProgress.isShowing()) {
			dialogProgress.dismiss();
		}

		KeepCarTypeUtils carTypeUtils = new KeepCarTypeUtils(mContext);
		carTypeUtils.clean();

		// The home fragment is messaged only if its static instance exists, so this screen does
		// not depend on that tab being created.
		if (TabHomeFragment.homeFargment != null) {
			Message newMsg = new Message();
			newMsg.what = 2;
			TabHomeFragment.homeFargment.handler.sendMessage(newMsg);
		}

		// Set before the request so that the GOODSORDER_JSON handler knows a login came first.
		isFromLogin = true;

		// When secondKill is 0, the order is created directly with the stored amount. When it is
		// 1, the order details are fetched again, and onSuccess then chooses between creating the
		// order and showing the seckill notice. Other values send no request.
		if (secondKill == 0) {
			AppApi.createOrder(mContext, cityId, Integer.valueOf(SPUtils.getUserId()),
					goodsId, 2, isAppointment, secondKill, SPUtils.getUserPhone(),
					1, orderMoney, businessId, this);
		} else if (secondKill == 1) {
			AppApi.goodsOrder(mContext, SPUtils.getUserId(), goodsId, Integer.valueOf(SPUtils.getCityId()),
					businessId, isAppointment, secondKill, this);

		}

	}

	public List<BusinessInfo> getOrderBeansList() {
		return orderBeansList;
	}

	public void setOrderBeansList(List<BusinessInfo> orderBeansList) {
		this.orderBeansList = orderBeansList;
	}

}
