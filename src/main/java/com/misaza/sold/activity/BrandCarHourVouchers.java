/*
 * Shows the brands that apply to a voucher. setViews reads a CommonBean from the intent and
 * requests voucher types for its goods type, type id and cityId while a loading layout is shown.
 * On success the brand list is taken from the response, and initViewS turns each brand into a
 * SortModel with an index letter, sorts the models with PinyinComparator and binds them to a
 * pinned-header list. On failure a toast appears and the box shows its exception layout. Item
 * clicks and the box's click are handled by separate listener classes, each given this activity.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.SelectBrandCarAdapter2;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.BrandCarBean;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CarTypeResult;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.bean.SortModel;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.utils.CharacterParser;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.PinnedHeaderListView;
import com.misaza.sold.views.PinyinComparator;
import com.misaza.sold.views.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrandCarHourVouchers extends BaseActivity implements View.OnClickListener {

	private View goBack;
	private TextView tvTitle;

	/**
	 * The raw brand list from the latest successful response.
	 */
	private List<BrandCarBean> sourceDateList;

	/**
	 * 侧边栏用的 A-Z 和汉字对应的拼音 存在的地方
	 */
	private List<String> letters;
	/**
	 * 根据拼音进行排列
	 */
	private PinyinComparator pinyinComparator;

	/**
	 * 字符解析类
	 */
	CharacterParser characterParser;

	private PinnedHeaderListView listView;
	private SelectBrandCarAdapter2 adapter;

	private SideBar sideBar;
	private TextView dialog;

	private Set<String> hashSet;
	/**
	 * The sorted list bound to the adapter. It starts empty in getViews and is replaced on each
	 * initViewS.
	 */
	List<SortModel> sortsourceDateList;

	private LinearLayout linearLayout;
	
	/**
	 * Both values are copied from the intent's CommonBean and sent with the voucher request.
	 */
	int goodsType;
	int typeId;

	/**
	 * 为ListView填充数据
	 * 
	 * @param brandCarBeanList
	 * @return
	 */
	private List<SortModel> filledData(List<BrandCarBean> brandCarBeanList) {
		// Creates one SortModel per brand, in the brands' original order; the sort happens later
		// in initViewS.
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < brandCarBeanList.size(); i++) {
			SortModel sortModel = new SortModel();
			// The brand name set here is temporary, because the sort letter is overwritten below
			// with one letter or "#".
			sortModel.setSortLetters(brandCarBeanList.get(i).getBrandName());
			sortModel.setCarName(brandCarBeanList.get(i).getBrandName());
			sortModel.setTgoodsType(brandCarBeanList.get(i).getGoodsType());
			sortModel.setCarImageUrl(brandCarBeanList.get(i).getTopBrandLogo());
			sortModel.setTbrandId(brandCarBeanList.get(i).getBrandId());
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(brandCarBeanList.get(i)
					.getBrandName());
			// Takes the first character of the pinyin and uppercases it; for example, pinyin
			// "baoma" gives "B".
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;
	}

	@Override
	public void getViews() {
		super.getViews();
		goBack = findViewById(R.id.ib_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);

		listView = (PinnedHeaderListView) findViewById(R.id.pinnedHeaderListView);
		sortsourceDateList = new ArrayList<SortModel>();
		dialog = (TextView) findViewById(R.id.dialog);

		pinyinComparator = new PinyinComparator();

		hashSet = new HashSet<String>();
		letters = new ArrayList<String>();

		linearLayout = (LinearLayout) findViewById(R.id.nodata_tip_layout);

	}

	public void initViewS(List<BrandCarBean> sourceDateList) {

		// filledData needs this parser. initViewS runs only from onSuccess, so the parser exists
		// only after the first response.
		characterParser = new CharacterParser();

		List<SortModel> SourceDateList = filledData(sourceDateList);

		// 根据a-z进行排序源数据

		Collections.sort(SourceDateList, pinyinComparator);

		adapter = new SelectBrandCarAdapter2(mContext, SourceDateList);

		listView.setAdapter(adapter);

		// The adapter also listens for scrolling, so the list's scroll events reach it.
		listView.setOnScrollListener(adapter);
		// The header is inflated against listView with attachToRoot false, so it takes the list's
		// layout params without being added as a child.
		listView.setPinnedHeaderView(getLayoutInflater().inflate(
				R.layout.headerview_track_record, listView, false));
		sortsourceDateList = SourceDateList;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_car_hour);

		getViews();
		setViews();
		setListeners();

	}

	@Override
	public void onError(Action action, Object results) {
		super.onError(action, results);

		switch (action) {
		case VOUCHER_TYPE_JSON:
			// Shows the server's message when one is returned, and the generic request_error text
			// otherwise.
			if (results instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext,
						((ResponseErrorMessage) results).getMsg());
			} else {
				ToastUtil.showToast(mContext,
						getResources().getString(R.string.request_error));
			}
			box.showExceptionLayout();
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action action, Object results) {
		super.onSuccess(action, results);

		switch (action) {
		case VOUCHER_TYPE_JSON:
			MobclickAgent.onEvent(this, "coupon_models_show");
			// The brands come from the result through CarTypeResult and its getList().
			CDSMessage message = (CDSMessage) results;
			CarTypeResult response = (CarTypeResult) message.getResult();
			sourceDateList = response.getList().getBrandsLists();
			initViewS(sourceDateList);
			// Hides the loading layout only after the list has been bound.
			box.hideAll();
			break;

		default:
			break;
		}
	}

	@Override
	public void setListeners() {
		super.setListeners();
		goBack.setOnClickListener(this);
		listView.setOnItemClickListener(new BrandCarHourVouchersItemClickListener(this));
		box.setClickListener(new BrandCarHourVouchersSearchClickListener(this));
	}

	@Override
	public void setViews() {
		super.setViews();
		tvTitle.setText("选择品牌");
		// The box wraps listView and must exist before setListeners attaches its click listener;
		// onCreate keeps that order.
		box = new DynamicBox(mContext, listView);

		// 种类
		if (getIntent().getBooleanExtra("isformhtml", false)) {
			// 所有的时候
			box.showLoadingLayout();
			CommonBean bean = (CommonBean) getIntent().getSerializableExtra(
					"bean");

			goodsType = bean.getGoodsType();
			typeId = bean.getTypeId();

			AppApi api = new AppApi();
			// voucherType is called statically, and the reply comes back to this activity's
			// onSuccess or onError.
			AppApi.voucherType(mContext, goodsType, typeId, cityId, this);

		} else {
			box.showLoadingLayout();
			CommonBean bean = (CommonBean) getIntent().getSerializableExtra(
					"bean");

			goodsType = bean.getGoodsType();
			typeId = bean.getTypeId();

			AppApi api = new AppApi();
			AppApi.voucherType(mContext, goodsType, typeId, cityId, this);

		}
	}

}
