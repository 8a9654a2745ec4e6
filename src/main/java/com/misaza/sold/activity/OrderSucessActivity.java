/*
 * Shows the screen after a successful payment. onCreate sets the layout and calls initViews, which
 * shows a progress dialog and wires the service tiles and the recommendation list. Two seconds
 * later showViews reads the intent extras, fills the texts, tiles, other-goods list and share
 * dialog, then closes the progress dialog. onClick and onItemClick read the fields that showViews
 * filled to choose the next screen. The back key goes to the home tab screen with index "0".
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.adapter.ProdecutAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.EndPayInfoResult;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.bean.ProductOtherGoods;
import com.misaza.sold.bean.RecommendBall;
import com.misaza.sold.bean.ShareBean;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.dialog.DialogShare;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;

public class OrderSucessActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private View show_linear;
	private TextView textPrice;
	private TextView textGood;
	private View goBack;
	private View goDetail;
	private View baoyang_go, jiayou_go, chexian_go, meirong_go;
	private ListViewForScrollView list_tuijian;
	private TextView tv_tuijian;
	private DialogProgress dialogProgress;

	/**
	 * The ball_* fields and orderId are null until showViews runs. A tap during the first two
	 * seconds shows the not-open toast for the ll_jiayou_go and ll_chexian_go tiles, and sends a
	 * null orderId to order detail.
	 */
	private EndPayInfoResult endPayInfoResult;
	private List<RecommendBall> ballsList;
	private String ball_oil_url, ball_oil_id, ball_che_url, ball_che_id,
			ball_oil_name, ball_che_name;
	private TextView tv_Oil_name;
	private TextView tv_che_name;
	
	
	
	private TextView tv_title;
	
	private View shareBtn;
	private DialogShare dialogShare;
	
	ShareBean shareContents;

	/**
	 * The progress dialog shown here stays up until showViews cancels it. Only the four tiles and
	 * the list get listeners now; the other buttons are looked up and wired in showViews.
	 */
	private void initViews() {
		dialogProgress = new DialogProgress(mContext, R.style.MyCustomDialogNobackground);
		dialogProgress.show();
		show_linear = findViewById(R.id.ordersucess_linear_show);
		tv_title=(TextView) findViewById(R.id.tv_title);
		baoyang_go = findViewById(R.id.ll_baoyang_go);
		jiayou_go = findViewById(R.id.ll_jiayou_go);
		chexian_go = findViewById(R.id.ll_chexian_go);
		meirong_go = findViewById(R.id.ll_buyglass_go);
		tv_tuijian = (TextView) findViewById(R.id.ordersucess_tv_tuijian);
		list_tuijian = (ListViewForScrollView) findViewById(R.id.list_tuijian);
		list_tuijian.setOnItemClickListener(this);
		baoyang_go.setOnClickListener(this);
		jiayou_go.setOnClickListener(this);
		chexian_go.setOnClickListener(this);
		meirong_go.setOnClickListener(this);
	}

	private String orderId;
	private List<ProductOtherGoods> otherGoodsList;
	private View other_good_linear;

	/**
	 * Runs on the main thread from the delayed Runnable in onCreate, so it can touch views
	 * directly.
	 */
	final void showViews() {
		show_linear.setVisibility(View.VISIBLE);
		
		tv_title.setText("支付成功");
		textPrice = (TextView) findViewById(R.id.ordersucess_tv_price);
		textGood = (TextView) findViewById(R.id.tv_goodinfor);
		goBack = findViewById(R.id.btn_goback_tohome);
		goDetail = findViewById(R.id.btn_goback_orderdetial);
		shareBtn= findViewById(R.id.share_rel);
		tv_Oil_name = (TextView) findViewById(R.id.tv_oil_name);
		tv_che_name = (TextView) findViewById(R.id.tv_che_name);

		other_good_linear = findViewById(R.id.other_good_linear);

		goBack.setOnClickListener(this);

		goDetail.setOnClickListener(this);
		
		shareBtn.setOnClickListener(this);

		Bundle bundle = getIntent().getExtras();
		
		// The key must match the one the caller used. A missing or empty result skips the whole
		// block, so no balls, no goods list and no share dialog are set.
		endPayInfoResult=(EndPayInfoResult) bundle.getSerializable("endPayInfoResult");
		if(!CheckUtil.isEmpty(endPayInfoResult)){
			shareContents=endPayInfoResult.getShareContents();
			otherGoodsList = endPayInfoResult.getCarGoods();
			ballsList = endPayInfoResult.getMsgList();
			if(ballsList.size()>0){
				// Sort 0 fills the fields behind the ll_jiayou_go tile and sort 1 those behind
				// ll_chexian_go. Other sort values are ignored, and a later ball with the same
				// sort overwrites an earlier one.
				for (RecommendBall ball : ballsList) {
					if (ball.getSort() == 0) {
						ball_oil_url = ball.getUrl();
						ball_oil_id = ball.getId() + "";
						ball_oil_name = ball.getName();
						tv_Oil_name.setText(ball_oil_name);
					} else if (ball.getSort() == 1) {
						ball_che_url = ball.getUrl();
						ball_che_id = ball.getId() + "";
						ball_che_name = ball.getName();
						tv_che_name.setText(ball_che_name);
					}
				}
			}
			String carInfo = endPayInfoResult.getCarinfo();
			// Shows the list only when there are goods; otherwise the whole other-goods section is
			// hidden.
			if (!CheckUtil.isEmpty(otherGoodsList)) {
				ProdecutAdapter adapter = new ProdecutAdapter(mContext, otherGoodsList);
				list_tuijian.setAdapter(adapter);
				// With car info present the heading carries it in parentheses, otherwise the plain
				// heading is used.
				if(!CheckUtil.isEmpty(carInfo)){
					tv_tuijian.setText("该商户的其他商品(适用于" + endPayInfoResult.getCarinfo() + ")");
				}else{
					tv_tuijian.setText("该商户的其他商品");
				}
			} else {
				other_good_linear.setVisibility(View.GONE);
			}
			// Created only when a result arrived, which is why the share click checks for null.
			dialogShare=new DialogShare(mContext,R.style.MyCustomDialogNobackground,endPayInfoResult.getBonusDesc(),endPayInfoResult.getRuleDesc(),new OrderSuccessShareListener(this));
		}
		// These extras are read even without a result. Java string concatenation turns a missing
		// price or goodName into the literal text "null".
		textPrice.setText("您已成功支付" + bundle.getString("price") + "元");
		textGood
				.setText("您已成功购买" + bundle.getString("goodName"));
		orderId = bundle.getString("orderId");
		dialogProgress.cancel();
	}

	/**
	 * Does nothing when url is empty. Otherwise it opens WebViewActivity with the URL passed
	 * through Utils.AddUrlExtra, the title only if non-empty, and a matching share bean when one
	 * is cached.
	 */
	private void openMehtod(String url, String id,String title) {
		if (!CheckUtil.isEmpty(url)) {
			String myUrl = url;
			myUrl = Utils.AddUrlExtra(OrderSucessActivity.this, myUrl, true);
			Intent intent = new Intent(OrderSucessActivity.this,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("myUrl", myUrl);
			LogUtils.i(myUrl);
			if (!TextUtils.isEmpty(title)) {
				bundle.putString("title", title);
			}
			// 分享
			List<HomeDataBean> mHomeDataBeans = SPUtils
					.readAllObjectPre("home_data");
			if (mHomeDataBeans != null && mHomeDataBeans.size() > 0) {
				HomeDataBean mHomeDataBean = mHomeDataBeans.get(0);
				if (!CheckUtil.isEmpty(mHomeDataBean)
						&& mHomeDataBean.getShareList() != null
						&& mHomeDataBean.getShareList().size() > 0) {
					for (int j = 0; j < mHomeDataBean.getShareList().size(); j++) {

						// id comes from getId() + "" in showViews, so it is a non-null string
						// whenever url is set.
						if (id.equals(mHomeDataBean.getShareList().get(j).getId())) {
							bundle.putSerializable("shareBean", mHomeDataBean.getShareList().get(j));
						}
					}
				}
			}
			// 分享
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_goback_tohome:
			Intent intent = new Intent(this, HomeBottomTabFragmentActivity.class);
			intent.putExtra("index", "0");
			startActivity(intent);
			// Finishing keeps the success screen out of the back stack once the user goes home;
			// the order-detail button leaves it open.
			this.finish();
			break;
		case R.id.btn_goback_orderdetial:
			Intent intent1 = new Intent(this, OrderDetailPadActivity.class);
			intent1.putExtra("orderId", orderId);
			startActivity(intent1);
			break;
		case R.id.ll_jiayou_go:
			if (!CheckUtil.isEmpty(ball_oil_url)) {
				openMehtod(ball_oil_url, ball_oil_id, ball_oil_name);
			} else {
				ToastUtil.showToast(OrderSucessActivity.this, "该城市此【加油】项目，暂未开通");
			}
			break;
		case R.id.ll_baoyang_go:
			// The car brand and glass screens open without any ball data, so these tiles work even
			// before showViews has run.
			Intent intent_car = new Intent(OrderSucessActivity.this,
					BrandCarActivtiy.class);
			intent_car.putExtra("isFromAllCarType", true);
			startActivity(intent_car);
			break;
		case R.id.ll_chexian_go:
			if (!CheckUtil.isEmpty(ball_che_url)) {
				openMehtod(ball_che_url, ball_che_id, ball_che_name);
			} else {
				ToastUtil.showToast(OrderSucessActivity.this, "该城市此【车险】项目，暂未开通");
			}
			break;
		case R.id.ll_buyglass_go:
			Intent intent_gla = new Intent(OrderSucessActivity.this,
					GlassListActivity.class);
			intent_gla.putExtra("isFromSuccess", true);
			// Tells the glass list screen that it was opened from the success page, using scode
			// "3".
			intent_gla.putExtra("scode", "3");
			startActivity(intent_gla);
			break;
			case R.id.share_rel:
				if (dialogShare != null) {
					dialogShare.show();
				}
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payorder_success_pad);
		initViews();
		// The 2000 ms delay keeps the progress dialog on screen before the content is filled. The
		// Handler is made in onCreate, so it posts to the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showViews();
			}
		}, 2000);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes otherGoodsList directly; this matches because the adapter was built
		// from that same list.
		if (!CheckUtil.isEmpty(otherGoodsList)) {
			ProductOtherGoods tempBean = otherGoodsList.get(position);
			if (!CheckUtil.isEmpty(tempBean)) {
				// Type 1 sends a CommonBean whose ids and price are strings. Type 2 sends a nested
				// "dataBundle" with int ids, so goodsId 42 arrives as "42" in one and 42 in the
				// other. Other types do nothing.
				if (tempBean.getGoodsType() == 1) {
					Intent intent = new Intent(OrderSucessActivity.this, MainTainInfoActivity.class);
					intent.putExtra("isformhtml", true);
					CommonBean commonBean = new CommonBean();
					commonBean.setGoodsId(tempBean.getGoodsId() + "");
					commonBean.setCustomerId(tempBean.getBusinessId() + "");
					// Both branches mark the goods as not a seckill item: 0 here and "0" in the
					// bundle below.
					commonBean.setSecondKill(0);
					commonBean.setPrice(tempBean.getPublishPrice() + "");
					intent.putExtra("bean", commonBean);
					startActivity(intent);
				} else if (tempBean.getGoodsType() == 2) {
					Intent intent = new Intent(OrderSucessActivity.this,HourVouchersDetail.class);
					Bundle bundle = new Bundle();
					bundle.putBoolean("isLocalBool", true);
					bundle.putInt("goodsId", tempBean.getGoodsId());
					bundle.putInt("businessID", tempBean.getBusinessId());
					bundle.putString("secondKill", "0");
					bundle.putString("price", tempBean.getPublishPrice() + "");
					intent.putExtra("dataBundle", bundle);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens home with index "0" and finishes this screen. The method still
		// returns whatever super.onKeyDown returns.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Bundle bundle = new Bundle();
			bundle.putString("index", "0");
			openActivity(HomeBottomTabFragmentActivity.class, bundle);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
