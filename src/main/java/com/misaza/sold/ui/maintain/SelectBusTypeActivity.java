/*
 * Loads every vehicle type from a remote endpoint and shows them in an alphabetically grouped list
 * with a letter index on the side. onCreate wires the views and, when the network is usable, sends
 * a GET request. The request's success callback parses the JSON into mCar_Info_All and posts
 * message 105 to viewHandler. The handler flattens the grouped result, turns each entry into a
 * SortModel tagged with an initial letter, sorts by pinyin and binds the adapter. The side bar
 * listener reads adapter, which is set only once that handler has run.
 */
package com.misaza.sold.ui.maintain;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.misaza.sold.R;
import com.misaza.sold.adapter.SortAdapter;
import com.misaza.sold.application.MyApp;
import com.misaza.sold.bean.Car_Info;
import com.misaza.sold.bean.Car_Info_All;
import com.misaza.sold.config.URL;
import com.misaza.sold.ui.base.BaseActivity;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.NetWorkUtil;
import com.misaza.sold.utils.RelayouTool;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.time.CharacterParser;
import com.misaza.sold.views.time.PinnedHeaderListView;
import com.misaza.sold.views.time.PinyinComparator;
import com.misaza.sold.views.time.SideBar;
import com.misaza.sold.views.time.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 该类的中用到了两个其它类 PinnedHeaderListView SideBar
 * 
 */
public class SelectBusTypeActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Converts Chinese brand names to pinyin so filledData can take their first letter.
	 */
	private CharacterParser characterParser;
	private List<SortModel> SourceDateList;// 字母排序后的集合

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;
	/*
	 * 字母索引
	 */
	private SideBar sideBar;
	/*
	 * 索引提示箭头
	 */
	private TextView dialog;
	/**
	 * 按字母分组展示的列表
	 */
	private PinnedHeaderListView sortListView;

	/**
	 * 排序列表的Adapter
	 */
	private SortAdapter adapter;
	private View btnBack;

	/**
	 * 车型接口对象
	 */
	private Car_Info_All mCar_Info_All;
	/**
	 * Flattened list built from mCar_Info_All when message 105 arrives; it is the input to
	 * initBusViews.
	 */
	private List<Car_Info> mCar_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_bus_type);
		// Views must exist before the request starts, because the handler later uses sideBar and
		// the list.
		initViews();
		getBusDatas();
	}

	/*
	 * 初始化控件
	 */
	private void initViews() {
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		// Gives the side bar the overlay text view it shows while a letter is touched.
		sideBar.setTextView(dialog);
		btnBack = findViewById(R.id.go_back);
		btnBack.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.go_back :
				finish();
				break;

		}
	}

	/*
	 * 网络可用时加载车型数据
	 */
	private void getBusDatas() {
		// With no usable network no request is made and the list stays empty; only a toast is
		// shown.
		if (NetWorkUtil.networkCanUse(SelectBusTypeActivity.this)) {
			getInfoBus();
		} else {
			ToastUtil.showToast(SelectBusTypeActivity.this,
					"网络无法访问，请稍后再试！");
		}
	}

	/**
	 * 车型数据加载完成后刷新界面
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 105 :
					// A null parse result skips the update, leaving the screen unchanged.
					if (!CheckUtil.isEmpty(mCar_Info_All)) {

						mCar_list = getListCar_Infos(mCar_Info_All);

						initBusViews(mCar_list);
					}
					break;
			}

			super.handleMessage(msg);
		}
	};

	/*
	 * 网络请求数据
	 */

	private void getInfoBus() {
		HttpUtils http = new HttpUtils();

		http.send(HttpRequest.HttpMethod.GET, URL.BUS_STYLE_ALL,
				new RequestCallBack<String>() {

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						dialogCancel();
						String info = responseInfo.result;
						// An empty body sends no message, so the list is never built.
						if (!CheckUtil.isEmpty(info)) {
							// mCar_Info_All is shared state: written here, then read by the
							// handler once message 105 is processed.
							mCar_Info_All = jsonNewsBySDK(info);
							viewHandler.sendEmptyMessage(105);
						}
					}

					@Override
					public void onStart() {
						showLoadingDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						dialogCancel();
						// On failure the list is left unbuilt and the user sees a short toast.
						Log.e("IUnfo-------------------", msg);
						Toast.makeText(SelectBusTypeActivity.this, "获取失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/*
	 * 展示列表和侧边栏
	 */

	private void initBusViews(List<Car_Info> car_Infos) {

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position);
				}
			}
		});
		sortListView = (PinnedHeaderListView) findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Shows the tapped row's brand name; nothing else happens on selection.
				Toast.makeText(getApplication(),
						((SortModel) adapter.getItem(position)).getName(),
						Toast.LENGTH_SHORT).show();
			}
		});
		SourceDateList = filledData(car_Infos);
		// 头部View
		View headerView = getLayoutInflater().inflate(R.layout.item_header,
				null);
		RelayouTool.relayoutViewHierarchy(headerView, MyApp.screenWidthScale);
		// 根据a-z进行排序源数据
		Collections.sort(SourceDateList, pinyinComparator);
		// 设置适配器
		adapter = new SortAdapter(this, SourceDateList);
		sortListView.setAdapter(adapter);
		sortListView.setOnScrollListener(adapter);

		// 固定在顶部的分组头View
		View pinnedHeaderView = getLayoutInflater().inflate(
				R.layout.item_header, sortListView, false);
		RelayouTool.relayoutViewHierarchy(pinnedHeaderView,
				MyApp.screenWidthScale);
		// Inflating with sortListView as parent but without attaching gives the header the list's
		// layout params.
		sortListView.setPinnedHeaderView(pinnedHeaderView);

	}

	/*
	 * 合并所有分组的车型集合
	 */
	private List<Car_Info> getListCar_Infos(Car_Info_All car_Info_All) {
		List<List<Car_Info>> lists = car_Info_All.getCarInfo();
		List<Car_Info> carinfos = new ArrayList<Car_Info>();
		// Groups are appended in order; the pinyin sort in initBusViews later replaces this
		// combined order.
		for (List<Car_Info> list : lists) {
			carinfos.addAll(list);
		}
		return carinfos;
	}

	/**
	 * 将车型数据转换为带首字母的排序模型
	 * 
	 * @param date1 车型列表
	 * @return 排序模型列表
	 */
	private List<SortModel> filledData(List<Car_Info> date1) {
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < date1.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(date1.get(i).getTopBrandName());
			sortModel.setGoodsType(date1.get(i).getGoodsType());
			sortModel.setTopBrandEname(date1.get(i).getTopBrandEname());
			sortModel.setTopBrandId(date1.get(i).getTopBrandId());
			sortModel.setUrl(date1.get(i).getUrl());
			// The logo field is wrapped with a fixed prefix and a "_s.jpg" suffix to form the
			// image URL stored on the model.
			String imageUrl = "http://pic.brand-images.example/car"
					+ date1.get(i).getTopBrandLogo() + "_s.jpg";
			sortModel.setTopBrandLogo(imageUrl);
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(date1.get(i)
					.getTopBrandName());
			// Only the first pinyin character counts: a name whose pinyin begins with "b" gets
			// "B", which matches [A-Z]; one starting with a digit or symbol falls into the "#"
			// group.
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

	/**
	 * Gson 解析
	 * 
	 * @param jsonStr 车型数据的JSON字符串
	 * @return 解析后的车型对象
	 */
	private Car_Info_All jsonNewsBySDK(String jsonStr) {
		Gson gson = new Gson();
		// Gson maps JSON fields onto Car_Info_All by name; fields absent from the JSON keep their
		// default values.
		Car_Info_All infos = gson.fromJson(jsonStr, Car_Info_All.class);
		return infos;

	}
}
