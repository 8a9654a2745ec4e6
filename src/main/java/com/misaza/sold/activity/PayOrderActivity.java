/*
 * Runs the payment screen for one order. onCreate builds the views, a two-entry pay-method list
 * and the click and text listeners, and registers a WeChat broadcast receiver. It then requests
 * the order through AppApi.payOrder, but only when the extras flag isLocalBool is true. AppApi
 * answers arrive in onSuccess and onError, keyed by Action. PAYORDER_JSON fills the price, the
 * discount sections and any default discount. YANZHENG_JSON applies a verified code. PAYINFO_JSON
 * hands the server's order info to the chosen pay method. Three discount sections share selection
 * flags, and the payable text in mustPayMoney is later read back as the submitted amount.
 */
package com.misaza.sold.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.sold.R;
import com.misaza.sold.adapter.SelectPayAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.DeductibleResult;
import com.misaza.sold.bean.DeductibleResult.SalesPromotionDetailEntity;
import com.misaza.sold.bean.EndPayInfoResult;
import com.misaza.sold.bean.PayInfomation;
import com.misaza.sold.bean.PayInfomation.DiscountSchemeEntity;
import com.misaza.sold.bean.PayInfomation.SalesPromotionCoupleEntity;
import com.misaza.sold.bean.PayInfomation.SalesPromotionEntity;
import com.misaza.sold.bean.PayInfomation.UserBonusEntity;
import com.misaza.sold.bean.PayTypeBean;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.dialog.DialogSelectDiscount;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.ListViewForScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as both the click listener and the AppApi callback. Every tappable section
 * therefore lands in onClick by view id, and every network answer lands in onSuccess or onError.
 */
public class PayOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Hint that is shown whenever a discount pushes the payable amount down to the 0.01 floor.
     * Each discount click hides it again before the amount is recomputed.
     */
    View tipShow;
    TextView di_kou_text_show;
    TextView discount_code_show;
    /**
     * Order total from PAYORDER_JSON, and the base of every payable calculation. It stays 0 until
     * that response arrives.
     */
    float orderPrice;
    /**
     * Unlike codePrice, this is the amount left to pay after the discount code, not the reduction.
     * useDiscountCode writes it straight into mustPayMoney, and the hint shows orderPrice minus
     * it. With orderPrice 100 and couplePrice 80, the hint says 20 is deducted and 80 is payable.
     */
    float couplePrice;
    /**
     * Sent as param_minusMoney on submit. No code in this class assigns it after this initialiser.
     */
    private String strPriceLow = "0";//减免金额
    /**
     * Reduction from a verified deductible code. useDiscountCode subtracts it from orderPrice, and
     * a value of 0 makes the deductible toggle fall back to the full price.
     */
    float codePrice;//代金券的面值
    private TextView tvTitle;//标题
    private View goBack;//返回按钮
    private TextView payOrderName;//商品名字
    private TextView payOrderPrice;//商品的原价
    private ImageView quanSelect;//勾选按钮
    EditText mDeductibleEdit;//抵扣码输入框
    private Button mValativeBtn;//验证按钮
    TextView mustPayMoney;//底部需要支付的金额
    View btnSubmit;//提交按钮
    private ScrollView layoutAll;
    private View quan_View;//整体代金券布局
    TextView hot_end_time_show;//热卖数量
    TextView hot_end_tip_show;//倒计时
    /**
     * Set together with showing tipShow. The discount click handlers read it to hide the hint once
     * before recomputing.
     */
    boolean tipBoolean = false;//是否显示了最低支付提示
    private ListViewForScrollView select_pay_list;//支付列表
    private View select_discount;//选择优惠的布局整体
    private ImageView select_discount_image;//选择优惠是否打勾
    private TextView select_discount_desc;//选择优惠的描述内容
    private View select_discount_lay;//选择优惠大布局
    private View code_youhui_select;//优惠码使用
    private ImageView discount_code_image;//优惠码使用补打勾
    private TextView change_discount;//更多优惠
    private Button discount_code_sure_use;//优惠吗使用的确定
    EditText discount_code_edit;//优惠码使用添加框
    private View discount_code_linear;//优惠码的所有布局
    private WXPaySucessReceiver mWXPayReceiver;//注册微信下单成功的监听广播
    private DialogProgress dialogProgress;
    private boolean discountSelect = false;//选择优惠布局是否被选中
    List<PayTypeBean> payTypeBeanList;//支付方式类的集合
    SelectPayAdapter selectPayAdapter;//支付方式的适配器
    private String orderCode;
    /**
     * The discount-section toggle in onClick reads this to choose between useRedMoney (1) and
     * useMaintence (2). While it is still 0, toggling the section on only flips flags and icons
     * and leaves the payable amount as it was.
     */
    int maintainAndRedType = 0;//保养券和红包的类型，1是红包，2是保养券
    //红包的使用
    Boolean boolRedSelect = false;
    /**
     * Red-packet amount applied when the discount section is on. useRedMoney shows at most
     * orderPrice - 0.01 as the deduction, while submit sends this raw value as accountMoney.
     */
    float useRedMoney;//红包可以使用的金额
    /**
     * The user's red-packet balance from PAYORDER_JSON. When it is 0 and there are no coupons, the
     * whole discount section is hidden.
     */
    private float accountMoney;//红包的真实可用金额
    //保养券的使用的归属字段
    boolean boolBaoSelect = false;
    UserBonusEntity userBonusEntity;//加油券优惠券的类
    /**
     * Face value of the current coupon, set by useMaintence. It is submitted as bonusMoney when
     * the coupon path wins.
     */
    private float quanPrice;//券的金额
    private String quanMode;
    //代金券的使用
    boolean boolQuanSelect = false;//默认不适用代金券
    private boolean dikouResult = false;
    //优惠吗使用
    boolean codeSelect = false;//优惠码使用的勾选按钮
    private boolean discountCodeResult = false;
    private String bonusCode;//优惠码
    private DiscountSchemeEntity discountScheme;
    private int discountType;
    /**
     * Set just before each verifyCode call, and read by the YANZHENG_JSON callbacks to choose
     * which hint to update. The callback sees the value from the most recent click.
     */
    private int codeYan;//验证抵扣码，codeYan的值为0，验证优惠码codeYan的值为1
    private String codeNumber;//抵扣码的数字
    /**
     * Length of the default discount code filled in by discountType 5.
     */
    int firstNumForCode ;//优惠码的位数
    /**
     * Length of the default deductible code filled in by discountType 4.
     */
    int firstNumForQuan;//抵扣码的位数
    /**
     * Passed to the success screen as "orderId" by lauchPaySuccessActivity.
     */
    private String enOrderId;//加密id
    //到期倒计时的判断
    private int orderType = 0;
    /**
     * Remaining seconds, derived by startCountDown from the millisecond value it receives.
     */
    long time;//倒计时总秒数
    private EndPayInfoResult endPayInfoResult;
    int hours =-1 ;
    int minutes=-1;
    int seconds = -1;
    //支付类型字段，1是支付宝，2是微信
    int payType = 1;
    //下单接口所需参数
    private String param_goodsName = "";
    private String param_bonusId = "";
    private String param_bonusCode = "";
    private String param_bonusMoney = "";
    private String param_scoreNum = "";
    private String param_accountMoney = "";
    private String param_deductionPrice = "";
    private String param_businessId = "";
    private String param_productId = "";
    private String param_coupeCode = "";
    private String param_userId = "";
    private String param_minusMoney = "";
    private String param_productNum = "";
    private String param_payMoney = "";
    private String param_orderId = "";
    private String param_orderMoney = "";
    /**
     * Null until PAYORDER_JSON succeeds. The submit button and the "more discounts" dialog both
     * read it.
     */
    private PayInfomation payInfoResult;//支付信息的实体类
    //线程的相关常量
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    //输入优惠码的相关参数
    private String param_couplePrice = "";//优惠码的总金额
    private String param_coupleType = "";//优惠券抵扣类型
    private String param_couCode = "";//优惠码编号
    /**
     * peekDecorView returns null before the window has a decor view, so the keyboard is hidden
     * only when there is a token to hide it from.
     */
    private void closeSoftWare() {
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);;
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * getViews must run first, because setViews and setListeners use the fields it fills. setViews
     * must build payTypeBeanList before onSuccess can remove the WeChat entry from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        getViews();
        setViews();
        setListeners();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isLocalBool = bundle.getBoolean("isLocalBool");
            if (isLocalBool) {
                box.showLoadingLayout();
                // The stored user id is parsed as an int. A non-numeric value makes
                // Integer.valueOf throw NumberFormatException before the request is sent.
                String userId = SPUtils.getUserId();
                int integer = Integer.valueOf(userId).intValue();
                AppApi.payOrder(mContext, integer, bundle.getInt("orderId"), this);
            }
        }
        // Registered whether or not an order was requested; onDestroy undoes it.
        registerWXPayReceiver();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering means a repeated destroy call will not try to
        // unregister the same receiver twice.
        if(mWXPayReceiver != null){
            this.unregisterReceiver(mWXPayReceiver);
            mWXPayReceiver = null;
        }
    }
    /**
     * Runs the base handling first, then acts on the Action that produced the result. Each case
     * ends by hiding the loader or the progress dialog that the caller opened.
     */
    @Override
    public void onSuccess(AppApi.Action method, Object result) {
        super.onSuccess(method, result);
        switch (method) {
            case PAYORDER_JSON:
                CDSMessage orderMessage = (CDSMessage) result;
                payInfoResult = (PayInfomation) orderMessage.getResult();
                enOrderId = payInfoResult.getEnOrderId();
                payOrderName.setText(payInfoResult.getGoods().getName());
                orderPrice = payInfoResult.getOrder().getOrderMoney();
                payOrderPrice.setText(Utils.formatFloat(orderPrice));
                mustPayMoney.setText(Utils.formatFloat(orderPrice));
                orderCode = payInfoResult.getOrder().getOrderCode();
                //拿到红包的金额
                accountMoney = payInfoResult.getAccountMoney();
                //判断微信是否可以使用
                if (!CheckUtil.isEmpty(payInfoResult.getWeixinFlag())) {
                    if (Integer.valueOf(payInfoResult.getWeixinFlag()).intValue() == 0) {
                        payTypeBeanList.remove(1);
                        selectPayAdapter.notifyDataSetChanged();
                    }
                }
//                优惠的布局显示（抵扣码，保养券红包，优惠码）
                List<UserBonusEntity> userBous = payInfoResult.getUserBonus();
                // With no coupons and no red-packet balance there is nothing to choose, so the
                // section is hidden. With exactly one coupon and no balance, only the "more
                // discounts" link is hidden.
                if (CheckUtil.isEmpty(userBous) && accountMoney == 0) {
                    select_discount_lay.setVisibility(View.GONE);
                } else if(!CheckUtil.isEmpty(userBous) && userBous.size() == 1 && accountMoney == 0){
                    change_discount.setVisibility(View.GONE);
                }
//                抵扣码
                if (payInfoResult.getIsDeduct() == 1) {
                    SalesPromotionEntity salesPromotionEntity = payInfoResult.getSalesPromotion();
                    if (!CheckUtil.isEmpty(salesPromotionEntity)) {
                        mDeductibleEdit.setText(salesPromotionEntity.getProductCode());
                        codePrice = salesPromotionEntity.getDeductionPrice();
                        di_kou_text_show.setText(Html.fromHtml("抵扣码有效,可抵扣" + "<font color=#ff5621>" + Utils.formatFloat(codePrice) + "</font>" + "元"));
                    } else {
                        di_kou_text_show.setVisibility(View.GONE);
                    }
                } else {
                    quan_View.setVisibility(View.GONE);
                    di_kou_text_show.setVisibility(View.GONE);
                }
//                优惠码
                if (payInfoResult.getIsCouple() == 1) {
                    SalesPromotionCoupleEntity salesPromotionEntity = payInfoResult.getSalesPromotionCouple();
                    if (!CheckUtil.isEmpty(salesPromotionEntity)) {
                        discount_code_edit.setText(salesPromotionEntity.getProductCode());
                        couplePrice = salesPromotionEntity.getDeductionPrice();
                        discount_code_show.setText(Html.fromHtml("优惠码有效,可抵扣" + "<font color=#ff5621>" + Utils.formatFloat(orderPrice - salesPromotionEntity.getDeductionPrice()) + "</font>" + "元"));
                    } else {
                        discount_code_show.setVisibility(View.GONE);
                    }
                } else {
                    discount_code_linear.setVisibility(View.GONE);
                    discount_code_show.setVisibility(View.GONE);
                }
//                抵扣码，保养券，红包，优惠吗的默认使用
                discountScheme = payInfoResult.getDiscountScheme();
                if (!CheckUtil.isEmpty(discountScheme)) {
                    if (!CheckUtil.isEmpty(discountScheme.getDiscountType())) {
                        discountType = Integer.valueOf(discountScheme.getDiscountType());
                        // Type 1 forces type 2 and bonusType 2, which sends useMaintence into its
                        // bound-coupon branch. That branch shows the face value itself as the
                        // amount to pay.
                        if(discountType == 1){
                            //保养券
                            //选中保养券的面额，并且显示出使用之后的折扣金额
                            discountSelect = true;
                            boolBaoSelect = true;
                            maintainAndRedType = 2;
                            select_discount_image.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                            userBonusEntity = new UserBonusEntity();
                            userBonusEntity.setType(2);//代表保养券
                            userBonusEntity.setBonusType(2);//保养券的类型（绑定型，现金型）
                            userBonusEntity.setFaceValue(discountScheme.getFaceValue());//面值
                            userBonusEntity.setBonusCode(discountScheme.getBonusCode());//券码
                            userBonusEntity.setId(Integer.valueOf(discountScheme.getId()));//id
                            useMaintence(userBonusEntity, boolBaoSelect);
                        }else if(discountType == 2){
                            //保养券
                            //选中保养券的面额，并且显示出使用之后的折扣金额
                            discountSelect = true;
                            boolBaoSelect = true;
                            maintainAndRedType = 2;
                            select_discount_image.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                            userBonusEntity = new UserBonusEntity();
                            userBonusEntity.setType(discountScheme.getType());
                            userBonusEntity.setBonusId(Integer.valueOf(discountScheme.getId()));
                            userBonusEntity.setFaceValue(discountScheme.getFaceValue());//面值
                            userBonusEntity.setBonusCode(discountScheme.getBonusCode());//券码
                            userBonusEntity.setId(Integer.valueOf(discountScheme.getId()));//id
                            useMaintence(userBonusEntity, boolBaoSelect);
                        }else if(discountType == 3){
                            //红包
                            discountSelect = true;
                            boolRedSelect = true;
                            maintainAndRedType = 1;
                            select_discount_image.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                            useRedMoney = discountScheme.getFaceValue();
                            useRedMoney(useRedMoney, boolRedSelect);
                        }else if(discountType == 4){
                            //抵扣码
                            boolQuanSelect = true;
                            codePrice = discountScheme.getFaceValue();
                            codeNumber = discountScheme.getBonusCode();
                            quanSelect.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                            firstNumForQuan = codeNumber.length();
                            mDeductibleEdit.setText(codeNumber);
                            di_kou_text_show.setText(Html.fromHtml("抵扣码有效,可抵扣" + "<font color=#ff5621>" + Utils.formatFloat(codePrice) + "</font>" + "元"));
                            useDiscountCode(codePrice,boolQuanSelect,false);
                            moRen();
                        }else if(discountType == 5){
                            //优惠码
                            codeSelect = true;
                            couplePrice = discountScheme.getFaceValue();
                            discount_code_image.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                            bonusCode = discountScheme.getBonusCode();
                            firstNumForCode = bonusCode.length();
                            discount_code_edit.setText(bonusCode);
                            discount_code_show.setText(Html.fromHtml("优惠码有效,可抵扣" + "<font color=#ff5621>" + Utils.formatFloat(orderPrice - couplePrice) + "</font>" + "元"));
                            useDiscountCode(couplePrice,false,codeSelect);
                            moRen();
                        }
                    }
                }

                // The countdown runs only for orders with a non-zero secKillSign and time left. If
                // no time is left, submit is disabled and the order is marked expired.
                if (payInfoResult.getOrder().getSecKillSign() != 0) {
                    long tempTime = payInfoResult.getRestPayTime();
                    if (tempTime > 0) {
                        // restPayTime is treated as milliseconds, because startCountDown divides
                        // it by 1000.
                        startCountDown(tempTime);
                    } else {
                        hot_end_time_show.setVisibility(View.GONE);
                        hot_end_tip_show.setText("该订单已过期");
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.button_shape);
                    }
                } else {
                    hot_end_time_show.setVisibility(View.GONE);
                    hot_end_tip_show.setVisibility(View.GONE);
                }
                // Removes the loading layout shown in onCreate, now that every section is filled
                // in.
                box.hideAll();
                LogUtils.d("支付页面初始-------------"+payInfoResult.toString());
                break;
            // The verified amount is applied with the current checkbox state. Verifying a
            // deductible code while its row is unchecked updates the hint but leaves the payable
            // amount unchanged.
            case YANZHENG_JSON:
                CDSMessage cdsMessage = (CDSMessage) result;
                DeductibleResult deductibleResult = (DeductibleResult) cdsMessage.getResult();
                SalesPromotionDetailEntity salesPromotionDetail = deductibleResult.getSalesPromotionDetail();
                if (codeYan == 0) {
                    codePrice = salesPromotionDetail.getDeductionPrice();
                    di_kou_text_show.setVisibility(View.VISIBLE);
                    di_kou_text_show.setText(Html.fromHtml(cdsMessage.getMsg() + "<font color=#ff5621>" + Utils.formatFloat(codePrice) + "</font>" + "元"));
                    useDiscountCode(codePrice, boolQuanSelect, false);
                } else if (codeYan == 1) {
                    couplePrice = salesPromotionDetail.getDeductionPrice();
                    // Shows the saving, not the new price. With orderPrice 100 and a verified
                    // couplePrice of 80, the hint reads 20.
                    float coupleMoney = orderPrice - Float.valueOf(couplePrice);
                    discount_code_show.setVisibility(View.VISIBLE);
                    discount_code_show.setText(Html.fromHtml(cdsMessage.getMsg() + "<font color=#ff5621>" + Utils.formatFloat(coupleMoney) + "</font>" + "元"));
                    useDiscountCode(couplePrice, false, codeSelect);
                }
                dialogProgress.dismiss();
                break;
            // The local name payInfoResult hides the field of the same name inside this case. The
            // Alipay path requires non-empty orderInfo, while the WeChat path passes it on as it
            // is.
            case PAYINFO_JSON:
                CDSMessage payInfoResult = (CDSMessage) result;
                endPayInfoResult = (EndPayInfoResult) payInfoResult.getResult();
                LogUtils.d("支付返回数据--------"+endPayInfoResult.toString());
                if (payType == 1) {
                    String orderInfo = endPayInfoResult.getOrderInfo();
                    if (!TextUtils.isEmpty(orderInfo)) {
                        payOrderGood(orderInfo);
                    }
                } else if (payType == 2) {
                    payOrderGoodForWX(endPayInfoResult.getOrderInfo());
                }
                dialogProgress.dismiss();
                break;
        }
    }

    /**
     * Each discount toggle clears the other two selections and their icons, so at most one
     * discount group is checked after any click here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back://返回
                finish();
                break;
            case R.id.discount_code_sure_use://优惠码使用的确定按钮对输入内容的验证
                if(tipBoolean){
                    tipBoolean = false;
                    tipShow.setVisibility(View.GONE);
                }
                // The trimmed code is kept in bonusCode before verification, and submit sends it
                // as couCode.
                String codeEdit = discount_code_edit.getText().toString().trim();
                if (!CheckUtil.isEmpty(codeEdit)) {
                    dialogProgress.show();
                    codeYan = 1;
                    bonusCode = codeEdit;
                    AppApi.verifyCode(mContext, codeEdit, codeYan, SPUtils.getUserId(), mSession.getToken(), orderCode, this);
                } else {
                    discount_code_show.setText("对不起，优惠码不能为空，请输入正确的优惠码");
                    discount_code_show.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mValative_btn://验证代金券抵扣码是否可用
                if(tipBoolean){
                    tipBoolean = false;
                    tipShow.setVisibility(View.GONE);
                }
                // Unlike the discount code, this is verified untrimmed. Submit trims it when it
                // fills coupeCode.
                String scanCoder = mDeductibleEdit.getText().toString();//输入的抵扣码
                if (!CheckUtil.isEmpty(scanCoder)) {
                    dialogProgress.show();
                    codeYan = 0;
                    AppApi.verifyCode(mContext, scanCoder, codeYan, SPUtils.getUserId(), mSession.getToken(), orderCode, this);
                } else {
                    di_kou_text_show.setText("对不起，抵扣码不能为空，请输入正确的抵扣码");
                    di_kou_text_show.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.pay_order_quan_lay://抵扣码的是否使用
                if(tipBoolean){
                    tipBoolean = false;
                    tipShow.setVisibility(View.GONE);
                }
                //说明没有被选中
                if (!boolQuanSelect) {
                    boolQuanSelect = true;
                    discountSelect = false;
                    codeSelect = false;
                    select_discount_image.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    quanSelect.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                    discount_code_image.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    // A code that was never verified leaves codePrice at 0, so checking the row
                    // just shows the full price.
                    if(codePrice > 0){
                        useDiscountCode(codePrice,boolQuanSelect,false);
                    }else{
                        mustPayMoney.setText(Utils.formatFloat(orderPrice));
                    }
                } else {
                    boolQuanSelect = false;
                    quanSelect.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    mustPayMoney.setText(Utils.formatFloat(orderPrice));
                }
                break;
            case R.id.pay_order_discount_select://选择优惠布局
                if(tipBoolean){
                    tipBoolean = false;
                    tipShow.setVisibility(View.GONE);
                }
                if (!discountSelect) {
                    discountSelect = true;
                    boolQuanSelect = false;
                    codeSelect = false;
                    select_discount_image.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                    quanSelect.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    discount_code_image.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    // If maintainAndRedType is still 0, neither helper runs, and the payable text
                    // keeps its previous value.
                    if (maintainAndRedType == 1) {
                        boolRedSelect = true;
                        boolBaoSelect = false;
                        useRedMoney(useRedMoney, boolRedSelect);
                    } else if (maintainAndRedType == 2) {
                        boolRedSelect = false;
                        boolBaoSelect = true;
                        useMaintence(userBonusEntity, boolBaoSelect);
                    }
                } else {
                    discountSelect = false;
                    select_discount_image.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    mustPayMoney.setText(Utils.formatFloat(orderPrice));
                }
                break;
            case R.id.pay_order_change://更多优惠点击
                // The dialog gets the order data plus a listener that holds this activity, so a
                // choice made there can update this screen.
                DialogSelectDiscount dsd = new DialogSelectDiscount(mContext, payInfoResult,new PayOrderDiscountSelectListener(PayOrderActivity.this), R.style.dialog);
                dsd.setCanceledOnTouchOutside(true);
                dsd.show();
                break;
            case R.id.pay_order_code_select_lay://优惠码的是否使用
                if(tipBoolean){
                    tipBoolean = false;
                    tipShow.setVisibility(View.GONE);
                }
                if (!codeSelect) {
                    discountSelect = false;
                    boolQuanSelect = false;
                    codeSelect = true;
                    select_discount_image.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    quanSelect.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    discount_code_image.setImageResource(R.drawable.v3_7_icon_usecoupons_s1);
                    if(couplePrice > 0){
                        useDiscountCode(couplePrice,false,codeSelect);
                    }else{
                        mustPayMoney.setText(Utils.formatFloat(orderPrice));
                    }
                } else {
                    codeSelect = false;
                    discount_code_image.setImageResource(R.drawable.v3_7_icon_usecoupons_n);
                    mustPayMoney.setText(Utils.formatFloat(orderPrice));
                }
                break;
            // The payable amount is read back from the on-screen text. A check runs in this order:
            // red packet, deductible code (only with codePrice above 0), coupon, discount code
            // (only with couplePrice above 0), then none. The first match fills its fields and
            // blanks all the others.
            case R.id.btn_submit://提交按钮
                param_goodsName = payOrderName.getText().toString();
                param_businessId = payInfoResult.getOrder().getBusinessId() + "";
                param_productId = payInfoResult.getOrder().getProductId() + "";
                param_payMoney = mustPayMoney.getText().toString().trim();
                param_orderId = payInfoResult.getOrder().getId() + "";
                // Float concatenation, so an order of 100 is sent as "100.0".
                param_orderMoney = orderPrice + "";
                param_userId = SPUtils.getUserId();
                param_minusMoney = strPriceLow;
                param_productNum = "1";
                if(discountSelect && boolRedSelect){//红包
                    param_accountMoney = useRedMoney + "";
                    param_deductionPrice = "";
                    param_coupeCode = "";
                    param_bonusId = "";
                    param_bonusCode = "";
                    param_bonusMoney = "";
                    param_couplePrice = "";
                    param_coupleType = "";
                    param_couCode = "";
                }else if(boolQuanSelect && codePrice > 0){//抵扣码
                    param_deductionPrice = codePrice + "";
                    param_coupeCode = mDeductibleEdit.getText().toString().trim();
                    param_accountMoney = "";
                    param_bonusId = "";
                    param_bonusCode = "";
                    param_bonusMoney = "";
                    param_couplePrice = "";
                    param_coupleType = "";
                    param_couCode = "";
                }else if(discountSelect && boolBaoSelect){//保养券
                    param_bonusId = userBonusEntity.getId() + "";
                    param_bonusCode = userBonusEntity.getBonusCode();
                    param_bonusMoney = quanPrice + "";
                    param_accountMoney = "";
                    param_deductionPrice = "";
                    param_coupeCode = "";
                    param_couplePrice = "";
                    param_coupleType = "";
                    param_couCode = "";
                }else if(codeSelect && couplePrice > 0){//优惠码
                    param_couplePrice = couplePrice + "";
                    // The discount-code path always sends coupleType "1".
                    param_coupleType = 1 + "";
                    param_couCode = bonusCode;
                    param_accountMoney = "";
                    param_deductionPrice = "";
                    param_coupeCode = "";
                    param_bonusId = "";
                    param_bonusCode = "";
                    param_bonusMoney = "";
                }else{
                    param_accountMoney = "";
                    param_deductionPrice = "";
                    param_coupeCode = "";
                    param_bonusId = "";
                    param_bonusCode = "";
                    param_bonusMoney = "";
                    param_couplePrice = "";
                    param_coupleType = "";
                    param_couCode = "";
                }
                AppApi.payInfo(mContext, param_goodsName, param_bonusId, param_bonusCode, param_bonusMoney, param_scoreNum, param_accountMoney, param_deductionPrice, param_businessId, param_productId, param_coupeCode,
                        param_userId, param_minusMoney, param_productNum, param_payMoney, param_orderId, param_orderMoney, String.valueOf(payType), param_couplePrice, param_coupleType, param_couCode, this);
                // The analytics event is logged per tap. The progress dialog shown next is
                // dismissed in the PAYINFO_JSON branch of both onSuccess and onError.
                MobclickAgent.onEvent(PayOrderActivity.this, "payOrders_payButton_click");
                dialogProgress.show();
                break;
        }
    }

    /**
     * Field initialisers run before onCreate. These helpers hold this activity from construction
     * and share its package-private fields, such as time.
     */
    Handler mHandler = new PayOrderResultHandler(PayOrderActivity.this);
    //倒计时使用的handler
    Handler updateHandler = new PayOrderCountdownHandler(PayOrderActivity.this);
    Runnable updateThread = new PayOrderCountdownThread(PayOrderActivity.this);

    /**
     * Converts milliseconds to whole seconds by integer division, so 90500 becomes 90. Each call
     * starts a new plain Thread running the shared updateThread runnable.
     */
    private void startCountDown(long mlHs) {
        if (mlHs <= 0) {
            return;
        }
        time = mlHs / 1000;
        new Thread(updateThread).start();
    }

    //发起微信支付
    private void payOrderGoodForWX(String orderInfo) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        int wxSdkVersion = msgApi.getWXAppSupportAPI();
        boolean isPaySupported = wxSdkVersion >= 570425345;
        boolean isWXInstall = msgApi.isWXAppInstalled();
        if (msgApi == null || !isWXInstall) {
            ShowMessage.showToast(mContext, getString(R.string.wxpay_not_install));
        } else {
            if (isPaySupported) {
                msgApi.registerApp("YOUR_WX_APP_ID");
                try {
                    JSONObject json = new JSONObject(orderInfo);
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("package");
                    req.sign = json.getString("sign");
                    req.extData = "app data"; // optional
                    // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                    msgApi.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ShowMessage.showToast(mContext, getString(R.string.wxpay_not_support));
            }
        }

    }

    //在子线程中发起支付宝支付
    private void payOrderGood(String orderInfo) {
        Runnable payRunnable = new PayOrderAlipayRunnable(PayOrderActivity.this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Mirrors onSuccess. Each case closes the loader or dialog opened for that request and shows
     * either the server's message from a ResponseErrorMessage or a generic retry text.
     */
    @Override
    public void onError(Action method, Object errObject) {
        super.onError(method, errObject);
        switch (method) {
            case PAYORDER_JSON:
                if (errObject instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) errObject;
                    ToastUtil.showToast(mContext, errorMessage.getMsg());
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.system_busy_please_retry));
                }
                box.hideAll();
                break;

            case YANZHENG_JSON:
                if (errObject instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errMsg = (ResponseErrorMessage) errObject;
                    //抵扣码
                    if (codeYan == 0) {
                        di_kou_text_show.setVisibility(View.VISIBLE);
                        di_kou_text_show.setText(errMsg.getMsg());
                        //优惠码
                    } else if (codeYan == 1) {
                        discount_code_show.setVisibility(View.VISIBLE);
                        discount_code_show.setText(errMsg.getMsg());
                    }
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.system_busy_please_retry));
                }
                dialogProgress.dismiss();
                break;
            case PAYINFO_JSON:
                if (errObject instanceof ResponseErrorMessage) {
                    ResponseErrorMessage msg = (ResponseErrorMessage) errObject;
                    ToastUtil.showToast(mContext, msg.getMsg());
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.system_busy_please_retry));
                }
                dialogProgress.dismiss();
                break;
        }
    }

    /**
     * Must run after getViews, because it dereferences the view fields. The pay-list and
     * text-change handlers are separate classes that hold this activity.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        goBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        quan_View.setOnClickListener(this);
        mValativeBtn.setOnClickListener(this);
        select_discount.setOnClickListener(this);
        change_discount.setOnClickListener(this);
        code_youhui_select.setOnClickListener(this);
        discount_code_sure_use.setOnClickListener(this);
        select_pay_list.setOnItemClickListener(new PayOrderTypeItemClickListener(PayOrderActivity.this));
        mDeductibleEdit.addTextChangedListener(new PayOrderDeductibleWatcher(PayOrderActivity.this));
        discount_code_edit.addTextChangedListener(new PayOrderDiscountCodeWatcher(PayOrderActivity.this));
    }

    /**
     * Order matters: index 0 is Alipay, created selected, and index 1 is WeChat, which onSuccess
     * may remove. payType starts at 1 to match the preselected entry.
     */
    @Override
    public void setViews() {
        super.setViews();
        tvTitle.setText("支付订单");
        payTypeBeanList = new ArrayList<PayTypeBean>();
        payTypeBeanList.add(new PayTypeBean(1, "支付宝支付", R.drawable.v3_icon_zhifubao, true));
        payTypeBeanList.add(new PayTypeBean(2, "微信支付", R.drawable.v_3_icon_weixin, false));
        selectPayAdapter = new SelectPayAdapter(mContext, payTypeBeanList);
        select_pay_list.setAdapter(selectPayAdapter);
    }

    /**
     * box is inherited, not declared here. It wraps the ScrollView so onCreate can overlay a
     * loading state until the order arrives.
     */
    @Override
    public void getViews() {
        super.getViews();
        layoutAll = (ScrollView) findViewById(R.id.layout_all);
        box = new DynamicBox(mContext, layoutAll);
        dialogProgress = new DialogProgress(mContext, R.style.dialog);
        tvTitle = (TextView)findViewById(R.id.title);
        goBack =  findViewById(R.id.go_back);
        tipShow =  findViewById(R.id.tip_show);
        payOrderName =  (TextView)findViewById(R.id.pay_order_name_text);
        payOrderPrice = (TextView)findViewById(R.id.pay_order_price_text);
        quanSelect = (ImageView)findViewById(R.id.pay_order_quan_select);
        mDeductibleEdit = (EditText)findViewById(R.id.et_mDeductible);
        mValativeBtn = (Button)findViewById(R.id.mValative_btn);
        mustPayMoney = (TextView)findViewById(R.id.tv_mustBePay);
        btnSubmit = findViewById(R.id.btn_submit);
        quan_View =  findViewById(R.id.pay_order_quan_lay);
        hot_end_time_show = (TextView)findViewById(R.id.hot_end_time_show);
        hot_end_tip_show =  (TextView)findViewById(R.id.hot_end_tip_show);
        select_pay_list = (ListViewForScrollView) findViewById(R.id.pay_order_select_lv);
        select_discount =  findViewById(R.id.pay_order_discount_select);
        select_discount_image =  (ImageView)findViewById(R.id.pay_order_discount_select_image);
        select_discount_desc =  (TextView)findViewById(R.id.pay_order_discount_select_desc);
        change_discount =  (TextView)findViewById(R.id.pay_order_change);
        select_discount_lay = findViewById(R.id.pay_order_select_lay);
        code_youhui_select = findViewById(R.id.pay_order_code_select_lay);
        discount_code_image = (ImageView)findViewById(R.id.pay_order_code_select_image);
        discount_code_edit = (EditText)findViewById(R.id.discount_code_edit);
        discount_code_sure_use = (Button)findViewById(R.id.discount_code_sure_use);
        discount_code_linear = findViewById(R.id.discount_code_linear);
        di_kou_text_show = (TextView)findViewById(R.id.tv_deductible_mark);
        discount_code_show = (TextView)findViewById(R.id.tv_discount_code_mark);
    }

    /**
     * For a deductible code, an order of 100 with price 30 shows 70. A price of 120 shows the
     * "0.01" floor and the hint. For a discount code, price itself becomes the payable amount. If
     * both flags were true, the discount-code branch runs last and its value wins.
     */
    private void useDiscountCode(float price,boolean quanSelect,boolean codeSelect){
        if(quanSelect){//代金券的使用的时候
            if(price < orderPrice){
                float leftMoney = orderPrice - price;
                mustPayMoney.setText(Utils.formatFloat(leftMoney));
            }else if(price >= orderPrice){
                mustPayMoney.setText("0.01");
                tipBoolean = true;
                tipShow.setVisibility(View.VISIBLE);
            }
        }
        if(codeSelect){//优惠码的使用的时候
            mustPayMoney.setText(Utils.formatFloat(price));
        }
    }


    /**
     * Fills the discount-section description without setting discountSelect. When coupons exist,
     * the first one is described with the current boolBaoSelect. Otherwise the red packet is
     * described, capped at orderPrice - 0.01, so a balance of 60 on a 50 order shows 49.99.
     */
    private void moRen(){
        if(payInfoResult.getUserBonus().size() > 0){
            maintainAndRedType = 2;
            userBonusEntity = payInfoResult.getUserBonus().get(0);
            useMaintence(userBonusEntity,boolBaoSelect);
        }else if(payInfoResult.getAccountMoney() > 0){
            maintainAndRedType = 1;
            useRedMoney = payInfoResult.getAccountMoney();
            if(useRedMoney < orderPrice){
                select_discount_desc.setText(Html.fromHtml("红包" + "  <font color=#ff5621>" + "—￥" + Utils.formatFloat(useRedMoney) + "</font>"));
            }else{
                select_discount_desc.setText(Html.fromHtml("红包" + "  <font color=#ff5621>" + "—￥" + Utils.formatFloat(orderPrice - 0.01f) + "</font>"));
            }
        }
    }

    /**
     * lastPrice caps the displayed deduction at orderPrice - 0.01, so an 80 coupon on a 50 order
     * shows 49.99. A bound coupon (type 2, bonusType 2) makes the face value the amount to pay,
     * and the line shows orderPrice minus it as the saving. Types 1, 3, 5 and other type-2 coupons
     * subtract through finalMoney. Any other type updates the fields only.
     */
    final void useMaintence(UserBonusEntity moBEntity, boolean boolBaoSelect) {
        userBonusEntity = moBEntity;
        int type = userBonusEntity.getType();
//        此数字代表的是优惠券的现金券还是绑定券，1：现金券，2:绑定券
        int bonusType = userBonusEntity.getBonusType();
        quanPrice = userBonusEntity.getFaceValue();
        quanMode = userBonusEntity.getBonusCode();
        float lastPrice = 0;
        if (quanPrice >= orderPrice) {
            lastPrice = orderPrice - 0.01f;
        }else{
            lastPrice = quanPrice;
        }
        if (type == 2) {
            if (bonusType == 2) {
                float effectMoney = orderPrice - quanPrice;
                select_discount_desc.setText(Html.fromHtml(Utils.formatFloat(quanPrice) + "元劵" + "  <font color=#ff5621>" + " —￥" + Utils.formatFloat(effectMoney) + "</font>"));
                if (boolBaoSelect) {
                    mustPayMoney.setText(Utils.formatFloat(quanPrice));
                }
            } else {
                finalMoney(quanPrice, boolBaoSelect);
                select_discount_desc.setText(Html.fromHtml("保养券" + "  <font color=#ff5621>" + "—￥" + Utils.formatFloat(lastPrice) + "</font>"));
            }
        } else if (type == 5) {
            finalMoney(quanPrice, boolBaoSelect);
            select_discount_desc.setText(Html.fromHtml("加油券" + "  <font color=#ff5621>" + "—￥" + Utils.formatFloat(lastPrice) + "</font>"));
        } else if (type == 1) {
            finalMoney(quanPrice, boolBaoSelect);
            select_discount_desc.setText(Html.fromHtml("洗车券" + "  <font color=#ff5621>" + "—￥" + Utils.formatFloat(lastPrice) + "</font>"));
        } else if (type == 3) {
            finalMoney(quanPrice, boolBaoSelect);
            select_discount_desc.setText(Html.fromHtml("美容券" + "  <font color=#ff5621>" + "—￥" + Utils.formatFloat(lastPrice) + "</font>"));
        }
    }

    /**
     * Changes the payable amount only when both the caller's flag and discountSelect are true. An
     * order of 100 with 30 applied shows 70. With 100 or more applied, it shows the "0.01" floor
     * and the hint.
     */
    private void finalMoney(float useMoney, boolean boolMoney) {
        if (boolMoney) {
            if (!discountSelect) {
                return;
            }
            if (orderPrice > useMoney) {
                float afterPrice = orderPrice - useMoney;
                mustPayMoney.setText(Utils.formatFloat(afterPrice));
            } else if (orderPrice <= useMoney) {
                mustPayMoney.setText("0.01");
                tipBoolean = true;
                tipShow.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Always refreshes the description, capped at orderPrice - 0.01. The payable amount changes
     * only when both flags are set. With an order of 100 and a red packet of 40, it shows 60. The
     * float comparison also shows the hint when exactly 0.01 would remain.
     */
    final void useRedMoney(float redMoney, boolean boolRedSelect) {
        if (redMoney >= orderPrice) {
            select_discount_desc.setText(Html.fromHtml("红包" + "<font color=#ff5621>" + " —￥" + Utils.formatFloat(orderPrice - 0.01f) + "</font>"));
        } else {
            select_discount_desc.setText(Html.fromHtml("红包" + "<font color=#ff5621>" + " —￥" + Utils.formatFloat(redMoney) + "</font>"));
        }
        if (boolRedSelect) {
            if (!discountSelect) {
                return;
            }
            if (orderPrice > redMoney) {
                float afterPrice = orderPrice - redMoney;
                mustPayMoney.setText(Utils.formatFloat(afterPrice));
                if (orderPrice == (redMoney + 0.01f)) {
                    tipBoolean = true;
                    tipShow.setVisibility(View.VISIBLE);
                }
            } else if (orderPrice <= redMoney) {
                mustPayMoney.setText("0.01");
                tipBoolean = true;
                tipShow.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Reports the amount and name as they read on screen at launch time. endPayInfoResult is
     * attached only after a successful PAYINFO_JSON.
     */
    final void lauchPaySuccessActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("price", mustPayMoney.getText().toString());
        bundle.putString("goodName", payOrderName.getText().toString());
        bundle.putString("orderId", enOrderId);
        if (endPayInfoResult != null) {
            bundle.putSerializable("endPayInfoResult", endPayInfoResult);
        }
        openActivity(OrderSucessActivity.class, bundle);
    }


    //注册微信下单成功的监听广播
    private void registerWXPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.misaza.sold.wxpay");
        if (null == mWXPayReceiver) {
            mWXPayReceiver = new WXPaySucessReceiver(PayOrderActivity.this);
        }
        this.registerReceiver(mWXPayReceiver, filter);
    }


}
