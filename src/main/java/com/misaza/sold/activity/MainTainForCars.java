/*
 * Shows a strip of the user's cars and, for the selected car, a tabbed pager of maintenance goods.
 * initData reads the launching intent to pick a source mode (from) and fill carInfos, then passes
 * that list to the slider controller. A NotifyMainTain event carrying a car index calls
 * sentPostNoCache, which either serves a weakly held result keyed by the request JSON or calls the
 * server. onSuccess builds the tab adapter on the first result and afterwards only refreshes the
 * fragment at position_index. A DefineType event of type 10 sets reload and reruns initData so the
 * car list is rebuilt, through a server call when logged in.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.adapter.MainTainDetialPageAdapter;
import com.misaza.sold.adapter.SliderViewPagerController2;
import com.misaza.sold.base.BaseFragmentActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.DefineType;
import com.misaza.sold.bean.InfoCar;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.MainTainCarResult.CarInfo;
import com.misaza.sold.bean.NotifyMainTain;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.PagerSlidingTabStripMainTain;
import com.misaza.sold.views.sliderviewpager.SliderViewPager;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so the two onEventMainThread
 * handlers run only while the activity is alive.
 */
public class MainTainForCars extends BaseFragmentActivity implements
		View.OnClickListener {

	private boolean isFromPush;
	private View btnGoback;
	private TextView title;
	private SliderViewPager sliderViewPager;
	private SliderViewPagerController2 controller;
	private ViewPager viewPager;
	private List<MainTainCarResult.CarInfo> carInfos;
	/**
	 * Stays true until the first MAINTCAR_JSON success; while it is true no progress dialog is
	 * shown, and errors go to the whole-screen DynamicBox instead of the child fragment.
	 */
	private boolean isFirstSend = true;
	/**
	 * Source mode passed to controller.setData; fillDataForView handles 1, 2 and 3, and appends
	 * the add placeholder only for 2.
	 */
	private byte from;
	private Gson gson;
	private HashMap<String, RecommendMainTain> map = new HashMap<String, RecommendMainTain>();
	/**
	 * Wraps the result map in a WeakReference; addCaches builds a new map whenever the reference
	 * is absent or has been cleared.
	 */
	private WeakReference<HashMap<String, RecommendMainTain>> cache;
	private LinearLayout ll_parent;
	PagerSlidingTabStripMainTain tabs;
	private MainTainDetialPageAdapter pageAdapter;
	private DialogProgress progress;
	private List<KeepCarType> keepCarTypes;
	/**
	 * Initial selection handed to the controller, where index!=0 marks a preselected item; the
	 * value 10 is a marker set by the DefineType handler.
	 */
	private int index;
	/**
	 * Request JSON of the latest sentPostNoCache call; addCaches stores each response under it.
	 */
	private String key;
	private boolean reload = false;
	/**
	 * Position in carInfos of the car whose goods are shown; set by sentPostNoCache and read when
	 * filling fragments.
	 */
	int current;
	/**
	 * Tab to open, read from the "flag" extra; also sent as goodsFlag in each goods request.
	 */
	int position_index;

	@Override
	public void getViews() {
		super.getViews();
		gson = new Gson();
		title = (TextView) findViewById(R.id.tvHeading);
		title.setText("全部商品");
		btnGoback = findViewById(R.id.btnGoback);
		sliderViewPager = (SliderViewPager) findViewById(R.id.sliderViewPager);
		ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
		box = new DynamicBox(this, ll_parent);
		tabs = (PagerSlidingTabStripMainTain) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		controller = new SliderViewPagerController2(sliderViewPager, this);
		box.showLoadingLayout();
		// Must run after the controller is created because every initData path ends in
		// controller.setData.
		initData();
		progress = new DialogProgress(mContext,
				R.style.ProgressHUD);

	}

	final void initData() {
		Intent intent = getIntent();
		Bundle bundle4 = intent.getExtras();
		boolean isTakePhoto = intent.getBooleanExtra("isFromSelect", false);
		carInfos = new ArrayList<MainTainCarResult.CarInfo>();
		KeepCarTypeUtils keepCarTypeUtils = new KeepCarTypeUtils(this);
		position_index = intent.getIntExtra("flag", 0);
		// On the first run index is 0, so lastIndex is read; after a reload event sets it to 10,
		// it is reset to 0 and no item is preselected.
		if(index!=10){
			index = intent.getIntExtra("lastIndex", 0);
		}else{
			index = 0;
		}

		// Launched from a selection: "other" gives mode 3 with only the chosen car, while "all"
		// gives mode 2 with that car plus the add placeholder; defineHome runs afterwards in both
		// cases.
		if (isTakePhoto) {

			boolean isfromOther = intent.getBooleanExtra("other", false);
			boolean isFromAll = intent.getBooleanExtra("all", false);

			if (isfromOther) {
				from = 3;
				KeepCarType keepCarType = (KeepCarType) intent
						.getSerializableExtra("keepCarType");
				keepCarTypeUtils.keepBroswerCarType(keepCarType);
				CarInfo carInfo = getCarInfo(keepCarType);
				carInfos.add(carInfo);
				controller.setData(carInfos, from, index!=0, index);
			}
			if (isFromAll) {
				from = 2;
				if (reload) {
					setPlayPageWithHaveData();
				} else {
					KeepCarType keepCarType = (KeepCarType) intent
							.getSerializableExtra("keepCarType");
					keepCarTypeUtils.keepBroswerCarType(keepCarType);
					CarInfo carInfo = getCarInfo(keepCarType);
					carInfos.add(carInfo);
					addVitualCar();
					controller.setData(carInfos, from, index!=0, index);
				}

			}
			
				defineHome();

		} else if (bundle4 != null && bundle4.getBoolean("isPush", false)) {
			isFromPush = true;
			if (reload) {
				setPlayPageWithHaveData();
			} else {
				CarInfo carInfo = getCarInfo((KeepCarType) bundle4
						.getSerializable("keepCarType"));
				carInfo.setEnableEdited(true);
				carInfos.add(carInfo);
				controller.setData(carInfos, from, index!=0, index);
			}

		} else {
			setPlayPageWithHaveData();

		}
	}

	private void addVitualCar() {
		// The placeholder is added only below five entries, e.g. 4 cars become 5 entries with the
		// last marked isAdd, while 5 cars stay at 5.
		if (carInfos.size() < 5) {
			CarInfo carInfo = new MainTainCarResult().new CarInfo();
			carInfo.isAdd = true;
			carInfos.add(carInfo);
		}
	}

	private CarInfo getCarInfo(KeepCarType keepCarType) {
		CarInfo carInfo = new MainTainCarResult().new CarInfo();
		carInfo.setBrandId(keepCarType.getBrandId());
		carInfo.setCarLevel(keepCarType.getModelLevel());
		carInfo.setBrandName(keepCarType.getBrandName());
		carInfo.setStyleId(keepCarType.getStyleId());
		carInfo.setStyleName(keepCarType.getStyleName());
		carInfo.setMileage(keepCarType.getMillage());
		return carInfo;
	}

	private void fillDataForView() {
		// Without reload, the list comes from saved local car types; on reload, onSuccess has
		// already set carInfos from the server.
		if (!reload) {
			carInfos = new KeepCarTypeUtils(this).setNetCarTypeAndBroswerCarType();
		}
		if (from == 1) {
			controller.setData(carInfos, from, index!=0, index);
		} else if (from == 2) {
			addVitualCar();
			controller.setData(carInfos, from, index!=0, index);
		} else if (from == 3) {
			controller.setData(carInfos, from, index!=0, index);
		}
	}

	/**
	 * Sets ViewPager's private mFirstLayout flag on this instance to false by reflection; each
	 * exception is only printed, so the pager is left unchanged when the field is absent.
	 */
	private void reflectSetViewPage() {
		@SuppressWarnings("rawtypes")
		Class viewpager = ViewPager.class;
		Field field;
		try {
			field = viewpager.getDeclaredField("mFirstLayout");
			field.setAccessible(true);
			try {
				field.set(viewPager, false);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always asks for page 1 with the inherited pageSize, for the single car at index.
	 */
	final void sentPostNoCache(int index, int goodsFlag) {
		current = index;
		InfoCar infoCar = new InfoCar();
		com.misaza.sold.bean.CarInfo carInfo = new com.misaza.sold.bean.CarInfo(
				carInfos.get(index).getStyleId() + "", carInfos.get(index)
						.getCarLevel(), carInfos.get(index).getBrandId());
		infoCar.carInfo.add(carInfo);
		infoCar.goodsFlag = goodsFlag + "";
		infoCar.pageNum = 1;
		infoCar.pageSize = pageSize;

		Gson gson = new Gson();
		// the request JSON doubles as the cache key
		key = gson.toJson(infoCar);
		// A cache hit renders at once with no request and no progress dialog.
		RecommendMainTain objFromCaches = getObjFromCaches(key);
		if (null != objFromCaches) {
			setViewPagetTabView(objFromCaches);
		} else {
			// The first request skips the dialog because the DynamicBox loading layout is already
			// showing.
			if (!isFirstSend) {
				progress.show();
			}
			AppApi.maintCar(mContext, key, pageSize, 1, this);
		}

	}

	private void setPlayPageWithHaveData() {
		// Both branches use mode 2; when logged in with reload, the list is fetched from the
		// server and finished in onSuccess under MAINTAINPAGE_JSON.
		if (SPUtils.isLosgined()) {
			from = 2;
			if (reload) {
				AppApi.maintainPage(mContext, gson.toJson(""), this);
			} else {
				fillDataForView();

			}
		} else {
			from = 2;
			// not logged in: build the list from the locally saved car types
			keepCarTypes = new KeepCarTypeUtils(this).getCarTypes();
			CarInfo carInfo;
			// Each saved type becomes one CarInfo, in stored order, ahead of the placeholder.
			for (int i = 0; i < keepCarTypes.size(); i++) {
				carInfo = getCarInfo(keepCarTypes.get(i));
				carInfos.add(carInfo);
			}
			addVitualCar();
			controller.setData(carInfos, from, index!=0, index);

		}
	}

	/**
	 * The first result creates the adapter with titles, data and the current car, wires the tabs,
	 * and selects position_index; later results only update and refill that one fragment.
	 */
	private void setViewPagetTabView(RecommendMainTain recommendMainTain) {
		addCaches(recommendMainTain);
		if (null == pageAdapter) {
			pageAdapter = new MainTainDetialPageAdapter(
					getSupportFragmentManager(), this, recommendMainTain.getTitles(),recommendMainTain ,carInfos.get(current));
			reflectSetViewPage();
			viewPager.setAdapter(pageAdapter);
			tabs.setViewPager(viewPager);
			tabs.setSelectedTab(position_index, 1);
			pageAdapter.fragments.get(position_index).fillDataForView();
			// The pager is moved only when the wanted tab is 1; for tab 0 it stays at its default
			// first page.
			if(position_index==1){
				viewPager.setCurrentItem(1);
			}
		} else {
				
			pageAdapter.fragments.get(position_index).carInfo = carInfos
					.get(current);
			pageAdapter.fragments.get(position_index).recommendMainTain = recommendMainTain;
			pageAdapter.fragments.get(position_index).fillDataForView();
		}

	}

	/**
	 * 加载缓存结果
	 */
	private RecommendMainTain getObjFromCaches(String key) {
		// Returns null when no map exists yet or it has been collected, which forces a network
		// request.
		if (cache != null && cache.get() != null) {
			return cache.get().get(key);
		}
		return null;
	}

	/**
	 * Stores under the field key, so it relies on sentPostNoCache having set key for this same
	 * request.
	 */
	private void addCaches(RecommendMainTain mainTain) {
		if (cache != null && cache.get() != null) {
			cache.get().put(key, mainTain);
		} else {
			map = new HashMap<String, RecommendMainTain>();
			map.put(key, mainTain);
			cache = new WeakReference<HashMap<String, RecommendMainTain>>(map);
		}
	}

	@Override
	public void setViews() {
		super.setViews();
	}

	@Override
	public void setListeners() {
		super.setListeners();
		btnGoback.setOnClickListener(this);
		tabs.setOnPageChangeListener(new MainTainPageChangeListener(this));
		box.setClickListener(new MainTainRetryClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnGoback:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintain_cars);
		EventBus.getDefault().register(this);
		getViews();
		setViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(DefineType event) {
		// Ignored for push launches; index 10 tells initData to drop the preselection.
		if (!isFromPush && event.type == 10) {
			index = 10;
			reload = true;
			initData();
		}
	}

	public void onEventMainThread(NotifyMainTain event) {
		sentPostNoCache(event.index, position_index);
	}

	/**
	 * Guarded because onError calls this after every action, even when the dialog was never shown.
	 */
	private void dissMissProgress() {
		if (progress.isShowing()) {
			progress.dismiss();
		}
	}

	@Override
	public void onSuccess(AppApi.Action actionId, Object obj) {
		super.onSuccess(actionId, obj);
		switch (actionId) {
		case MAINTAINPAGE_JSON:
			// The server list is merged with saved types by findKeepCarTyps; reload is true on
			// this path, so fillDataForView keeps this list instead of reloading local types.
			MainTainCarResult result = (MainTainCarResult) ((CDSMessage) obj).getResult();
			carInfos = result.getUserCarInfo();
			carInfos = result.findKeepCarTyps(carInfos, this);
			fillDataForView();
			break;
		case MAINTCAR_JSON:

			// From now on, requests show the progress dialog and errors are routed to the child
			// fragment.
			if (isFirstSend) {
				isFirstSend = false;
			}
			dissMissProgress();
			CDSMessage cdsMessage = (CDSMessage) obj;
			box.hideAll();
			setViewPagetTabView((RecommendMainTain) cdsMessage.getResult());
			break;
		}
	}

	@Override
	public void onError(AppApi.Action actionId, Object obj) {
		// For MAINTCAR_JSON a server message after the first success only shows a toast, while
		// other failures show the current fragment's exception layout; before the first success
		// both use the whole-screen box.
		switch (actionId) {
		case MAINTAINPAGE_JSON:
			if (obj instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext,
						((ResponseErrorMessage) obj).getMsg());
			} else {
				ToastUtil.showToast(mContext, getResources()
						.getString(R.string.msg_err_server_hint));
				box.showExceptionLayout();
			}
			break;
		case MAINTCAR_JSON:
			if (obj instanceof ResponseErrorMessage) {
				ToastUtil.showToast(mContext,
						((ResponseErrorMessage) obj).getMsg());
				if (isFirstSend) {
					box.showExceptionLayout();
				}
			} else {
				ToastUtil.showToast(mContext, mContext.getResources()
						.getString(R.string.msg_err_server_hint));
				if (isFirstSend) {
					box.showExceptionLayout();
				} else {
					showChildFragmentException();
				}
			}
			break;
		case NETWORK_FAILED:
			// Only the "3003" value is handled; any other value just dismisses the progress dialog
			// below.
			if ("3003".equals(obj)) {
				ToastUtil
						.showToast(
								mContext,
								getResources().getString(
										R.string.msg_err_netconnection));
				if (isFirstSend) {
					box.showInternetOffLayout();
				} else {
					showChildFragmentInternetOff();
				}
			}
			break;
		}
		dissMissProgress();
	}

	/**
	 * Posts to EventBus and, when the home fragment's static instance exists, sends its handler a
	 * message with what set to 3.
	 */
	public void defineHome() {
		DefineType event = new DefineType();
		event.type = 10;
		EventBus.getDefault().post(
				event.type = 10);
		if (TabHomeFragment.homeFargment != null) {
			LogUtils.e("通知更新数据");
			Message msg = new Message();
			msg.what = 3;
			TabHomeFragment.homeFargment.handler.sendMessage(msg);
		}
	}

	/**
	 * Called only when isFirstSend is false, and by then a MAINTCAR_JSON success has created
	 * pageAdapter; the fragment is also given the current car again.
	 */
	public void showChildFragmentInternetOff() {
		pageAdapter.fragments.get(position_index).box.showInternetOffLayout();
		pageAdapter.fragments.get(position_index).carInfo = carInfos
				.get(current);
	}

	/**
	 * Same precondition as showChildFragmentInternetOff, but shows the fragment's exception layout
	 * instead.
	 */
	public void showChildFragmentException() {
		pageAdapter.fragments.get(position_index).box.showExceptionLayout();
		pageAdapter.fragments.get(position_index).carInfo = carInfos
				.get(current);
	}

}
