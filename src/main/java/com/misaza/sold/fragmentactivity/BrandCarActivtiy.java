/*
 * Shows a car-brand picker: a letter-grouped list with a pinned header and a side letter bar, plus
 * a sliding menu that holds SelectBrandFragment. onCreate builds the views, reads launch flags and
 * a CommonBean from the Intent, asks AppApi for brand data with this activity as callback, and
 * registers on EventBus; onSuccess then passes the returned list to initViewS. Picking a list row,
 * or receiving a TcNotify for a hot brand, fills the chosen BrandCarBean with context values and
 * posts it on EventBus, opening the menu if it sits at its closed scroll position. reflectKeepCar
 * turns a chosen model into a KeepCarType and either returns it as the result or starts
 * MainTainForCars.
 */
package com.misaza.sold.fragmentactivity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.DensityUtil;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.adapter.SelectBrandCarAdapter;
import com.misaza.sold.base.BaseFragmentActivity;
import com.misaza.sold.bean.BrandCarBean;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.FirstBrandCarBean;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.bean.TcNotify;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.fragment.SelectBrandFragment;
import com.misaza.sold.utils.CharacterParser;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.BinarySlidingMenu;
import com.misaza.sold.views.BinarySlidingMenu.OnMenuOpenListener;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.MyScoller;
import com.misaza.sold.views.PinnedHeaderListView;
import com.misaza.sold.views.SideBar;
import com.misaza.sold.views.SideBar.OnTouchingLetterChangedListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BrandCarActivtiy extends BaseFragmentActivity implements OnClickListener {
	protected ImageButton ib_back;
	protected TextView tv_Title;
	PinnedHeaderListView listView;
	private TextView dialog;
	private SideBar sideBar;
	private LinearLayout linearLayout;
	private long lastClickTime;
	/**
	 * Kept in step with the menu by the OnMenuOpenListener; onKeyDown reads it to decide whether
	 * back closes the menu or the activity.
	 */
	boolean isOpens = false;
	BinarySlidingMenu menu;
	private TextView no_value;
	private SelectBrandFragment fragment;
	private SecondBrandCarBean carBrandCarBean;
	private List<BrandCarBean> hotBrandCarBeans;
	CommonBean bean;
	private String[] letters;
	SelectBrandCarAdapter adapter;
	private int index;
	private static final String All = "all";
	private static final String LITTLE = "little";
	private List<BrandCarBean> sourceDateList;
	int seltctItem;
	/**
	 * Index of the list row whose brand was last posted; pushMenu compares seltctItem with it to
	 * tell a new choice from a repeat. It starts at 1000 and is set to -1 after a hot-brand event.
	 */
	private int lastItem = 1000;
	private boolean isFromHtml = false;
	private boolean isFromKeepCar = false;
	private boolean isFromOtherCarType = false;
	private boolean isFromAllCarType = false;

	/**
	 * Called once from onCreate; the retry button calls initLoad directly with the same bean.
	 */
	private void dataInivite(CommonBean bean) {
		initLoad(bean);
	}

	/**
	 * Picks the request from the launch flags checked in order: HTML launch, keep-car, other-type,
	 * all-type, then default. The keep, other and all paths ignore bean, which is null for them,
	 * and send fixed arguments with All. An HTML launch whose appbiztype is not 1, 2 or 3 sends no
	 * request, so the loading layout stays.
	 */
	final void initLoad(CommonBean bean) {

		if (isFromHtml) {
			if (bean.getAppbiztype() == 1) {
				AppApi.requestBrandList(mContext, bean.getTypeId(), bean.getGoodsType(), bean.getSecondKill(), cityId, LITTLE, this);
			} else if(bean.getAppbiztype()==2) {
				AppApi.requestBrandList(mContext, bean.getTypeId(), bean.getGoodsType(), bean.getSecondKill(), cityId, LITTLE, this);
			}else if(bean.getAppbiztype()==3){
				AppApi.requestBrandCarList(mContext,""+bean.getBrandId(),""+bean.getGoodsType(),""+bean.getTypeId(),""+bean.getSecondKill(),"1",-1,cityId,LITTLE,this);
			}
		} else if(isFromKeepCar){
			AppApi.requestBrandList(mContext, 1, 1, 0, cityId, All, this);
		} else if(isFromOtherCarType){
			AppApi.requestBrandList(mContext, 1, 1, 0, cityId, All, this);
		} else if(isFromAllCarType){
			AppApi.requestBrandList(mContext, 1, 1, 0, cityId, All, this);
		}else {
			AppApi.requestBrandList(mContext, bean.getTypeId(), bean.getGoodsType(), bean.getSecondKill(), cityId, LITTLE, this);
		}
	}

	/**
	 * Posts the brand at seltctItem. When the menu's visible left edge equals staticLeft (its
	 * closed position), the menu is opened first. Otherwise the bean is posted only if seltctItem
	 * differs from lastItem, so tapping the same row again with the menu open posts nothing. Needs
	 * sourceDateList to hold seltctItem.
	 */
	final void pushMenu() {

		Rect rect = new Rect();
		menu.getLocalVisibleRect(rect);
		if (staticLeft == rect.left) {
			LogUtils.e("tang chu ");
			menu.openMenu();
			BrandCarBean beanss = sourceDateList.get(seltctItem);
			setFillBrandCarbean(beanss);
			beanss.isFromHtml = isFromHtml;
			EventBus.getDefault().post(beanss);
			lastItem = seltctItem;
		} else if (seltctItem != lastItem && staticLeft == rect.left) {
			LogUtils.e("tang chu ");
			menu.openMenu();
			BrandCarBean beanss = sourceDateList.get(seltctItem);
			beanss.isFromHtml = isFromHtml;
			setFillBrandCarbean(beanss);
			EventBus.getDefault().post(beanss);
			lastItem = seltctItem;
		} else if (seltctItem != lastItem && staticLeft != rect.left) {
			LogUtils.e("bu tang chu ");
			BrandCarBean beanss = sourceDateList.get(seltctItem);
			setFillBrandCarbean(beanss);
			beanss.isFromHtml = isFromHtml;
			EventBus.getDefault().post(beanss);
			lastItem = seltctItem;
		}
	}

	/**
	 * Same flow as pushMenu() but reads hotBrandCarBeans at position and uses hotlast and
	 * hotselect to detect a changed choice.
	 */
	private void pushMenu(int position) {

		Rect rect = new Rect();
		menu.getLocalVisibleRect(rect);
		if (staticLeft == rect.left) {
			LogUtils.e("tang chu ");
			menu.openMenu();
			BrandCarBean beanss = hotBrandCarBeans.get(position);
			setFillBrandCarbean(beanss);
			beanss.isFromHtml = isFromHtml;
			EventBus.getDefault().post(beanss);
			hotlast = hotselect;
		} else if (hotlast != hotselect && staticLeft == rect.left) {
			LogUtils.e("tang chu ");
			menu.openMenu();
			BrandCarBean beanss = hotBrandCarBeans.get(position);
			beanss.isFromHtml = isFromHtml;
			setFillBrandCarbean(beanss);
			EventBus.getDefault().post(beanss);
			hotlast = hotselect;
		} else if (hotlast != hotselect && staticLeft != rect.left) {
			LogUtils.e("bu tang chu ");
			BrandCarBean beanss = hotBrandCarBeans.get(position);
			setFillBrandCarbean(beanss);
			beanss.isFromHtml = isFromHtml;
			EventBus.getDefault().post(beanss);
			hotlast = hotselect;
		}
	}

	/**
	 * Copies secondKill and appbiztype from the launch bean when there is one; otherwise zeroes
	 * both and marks which of the three entry flags launched the screen. If no branch matches, the
	 * bean is posted unchanged.
	 */
	private void setFillBrandCarbean(BrandCarBean beanss) {
		if (bean != null) {
			beanss.setSecondKill(bean.getSecondKill());
			beanss.setAppbizType(bean.getAppbiztype());
		}else if(isFromKeepCar){
			beanss.setSecondKill(0);
			beanss.setAppbizType(0);
			beanss.setIsFromKeepCar(isFromKeepCar);
		}else if(isFromOtherCarType){
			beanss.setSecondKill(0);
			beanss.setAppbizType(0);
			beanss.setIsFromOtherCarType(isFromOtherCarType);
		}else if(isFromAllCarType){
			beanss.setSecondKill(0);
			beanss.setAppbizType(0);
			beanss.setIsFromAllCarType(isFromAllCarType);
		}
	}

	/**
	 * EventBus calls this on the main thread. notify.type is used as the index into
	 * hotBrandCarBeans. Clearing the adapter selection and setting lastItem to -1 makes the next
	 * list tap count as a new choice.
	 */
	public void onEventMainThread(TcNotify notify) {
		hotselect = notify.type;
		pushMenu(notify.type);
		adapter.clearSelection();
		lastItem = -1;
	}

	public void closeMenu() {
		menu.closeMenu();
	}

	/**
	 * The Boolean extras are read first because the return value depends on them. An HTML launch
	 * always reads the extra named "bean"; a launch with any of the three keep/other/all flags
	 * returns null; otherwise the extra under key is returned.
	 */
	public CommonBean getIntentData(String key) {
		isFromHtml=getIntent().getBooleanExtra("isformhtml", false);
		isFromKeepCar = getIntent().getBooleanExtra("ISFROMKEEPCAR", false);
		isFromOtherCarType=getIntent().getBooleanExtra("isFromOtherCarType", false);
		isFromAllCarType=getIntent().getBooleanExtra("isFromAllCarType",false);
		return isFromHtml? (CommonBean)getIntent().getSerializableExtra("bean") :!isFromKeepCar&&!isFromOtherCarType&&!isFromAllCarType? (CommonBean) getIntent().getSerializableExtra(key):null;
	}

	@Override
	public void getViews() {
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		tv_Title = (TextView) findViewById(R.id.tv_homecenter);
		listView = (PinnedHeaderListView) findViewById(R.id.lv_car_pinned);
		CharacterParser.getInstance();
		dialog = (TextView) findViewById(R.id.dialog);
		linearLayout = (LinearLayout) findViewById(R.id.iv_right_bar);
		// setScroolerDuration2 needs menu found, and it runs before setClosedState so that scroll
		// uses the replaced scroller.
		menu = (BinarySlidingMenu) findViewById(R.id.id_menu);
		setScroolerDuration2();
		menu.setClosedState();
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		fragment = new SelectBrandFragment();
		transaction.add(R.id.menu_brend, fragment);
		transaction.commit();
	}

	/**
	 * Builds the side bar, adapter and pinned header for the loaded list, then, for appbiztype 2
	 * or 3, selects the brand named in the launch bean. It adds a new SideBar to linearLayout on
	 * each call.
	 */
	public void initViewS(List<BrandCarBean> list) {
		String[] sections = new String[0];
		try {
			// With hot brands a "#" section comes first: letters A, B, C give sections #, A, B, C.
			// If letters is null, the caught exception leaves sections empty and the bar zero
			// high.
			if (null != hotBrandCarBeans && hotBrandCarBeans.size() > 0) {
				sections = new String[letters.length + 1];
				sections[0] = "#";
				for (int i = 0; i < letters.length; i++) {
					sections[i + 1] = letters[i];
				}
			} else {
				sections = new String[letters.length];
				for (int i = 0; i < letters.length; i++) {
					sections[i] = letters[i];
				}
			}
		} catch (Exception e) {
			LogUtils.e("此处出错了" + e.getMessage());
		}


		sideBar = new SideBar(mContext, sections);
		// One slot is 1/24 of the screen height left after the status bar and title bar. For
		// example, 1920 − 60 − 120 = 1740 gives 72.5 px per letter, so four sections give a 290 px
		// bar.
		float LetterItemHeight = (Utils.getHeight(mContext) - Utils.getStatusBarHeight(mContext) - this.getResources().getDimensionPixelSize(R.dimen.titlehight)) / 24.0f;
		int LetterViewHeight = (int) (LetterItemHeight * (sections.length));
		LinearLayout.LayoutParams paramsSide = new LinearLayout.LayoutParams(DensityUtil.dpToPx(mContext, 30), LetterViewHeight);
		sideBar.setLayoutParams(paramsSide);
		linearLayout.addView(sideBar);
		sideBar.setTextView(dialog);
		adapter = new SelectBrandCarAdapter(mContext, list, listView, hotBrandCarBeans);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);
		View v = getLayoutInflater().inflate(R.layout.layout_car_pinneditem, listView, false);
		listView.setPinnedHeaderView(v);
		sideBar.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// A letter with no rows returns -1, and the list jumps to the top instead.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					listView.setSelection(position);
				} else {
					listView.setSelection(0);
				}

			}
		});
		// Keeps the list that pushMenu indexes; for the brand-car response this is that response's
		// brand list.
		this.sourceDateList = list;
		box.hideAll();
		if (null != bean && (bean.getAppbiztype()==2||bean.getAppbiztype()==3) ) {
			for (int i = 0; i < sourceDateList.size(); i++) {
				// The first row whose topBrandId matches the bean's brandId is chosen; if none
				// matches, seltctItem keeps its earlier value, 0 on first load.
				if (bean.getBrandId().equals(sourceDateList.get(i).getTopBrandId())) {
					seltctItem = i;
					break;
				}
			}
			lastItem = seltctItem;
			if (bean.getAppbiztype()==2) {
				if (seltctItem > 0) {
					listView.setSelection(seltctItem);
				} else {
					listView.setSelection(seltctItem);
				}
				// Type 2 posts the matched brand through the normal menu path, then highlights the
				// row after a 700 ms delay.
				pushMenu();
				Handler handle = new Handler();
				Runnable runable = new Runnable() {
					@Override
					public void run() {
						// 列表位置比数据下标多一
						adapter.setSelectedPosition(seltctItem + 1);

					}
				};
				handle.postDelayed(runable, 700);
			}
			else if(bean.getAppbiztype()==3){
				if (seltctItem > 0) {
					listView.setSelection(seltctItem);
				} else {
					listView.setSelection(seltctItem);
				}
				menu.openMenu();
				// A missing styleId becomes "0" so Integer.parseInt does not throw; a non-numeric
				// one would still throw.
				if(TextUtils.isEmpty(bean.getStyleId())){
					bean.setStyleId("0");
				}
				// carBrandCarBean is only assigned in the CARTYPE_JSON branch of onSuccess, so
				// this path relies on that response.
				carBrandCarBean.setStyleId(Integer.parseInt(bean.getStyleId()));
				carBrandCarBean.isFromHtml=isFromHtml;
				EventBus.getDefault().post(carBrandCarBean);

				lastItem = seltctItem;
				Handler handle = new Handler();
				Runnable runable = new Runnable() {
					@Override
					public void run() {
						// 列表位置比数据下标多一
						adapter.setSelectedPosition(seltctItem + 1);

					}
				};
				handle.postDelayed(runable, 700);
			}
		}
	}

	/**
	 * 防止快速重复点击
	 */
	public boolean isFastDoubleClick(long SPACE) {
		// Only an accepted click moves lastClickTime. With the last at 1000 ms and SPACE 100, a
		// click at 1050 is rejected and one at 1120 is accepted. A zero or negative gap also
		// counts as accepted.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < SPACE) { // 某段时间内算为快速点击
			return true;
		}
		lastClickTime = time;
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: setViews creates box and setListeners uses it, and box must exist before
		// showLoadingLayout.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_select_brand_layout);
		getViews();
		setViews();
		setListeners();
		box.showLoadingLayout();
		sourceDateList = new ArrayList<>();
		bean = getIntentData("bean");
		dataInivite(bean);
		// Registered after the request is sent; events that arrive before this line are not
		// delivered here.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	int hotlast;

	/**
	 * Both requests react the same way: show the server message if there is one, else the generic
	 * network string, then show the exception layout whose retry button calls initLoad again.
	 */
	@Override
	public void onError(AppApi.Action action, Object error) {
		super.onError(action, error);
		switch (action) {
			case ONEBRAND_JSON:
				if (error instanceof ResponseErrorMessage) {
					ToastUtil.showToast(mContext, ((ResponseErrorMessage) error).getMsg());
				} else {
					ToastUtil.showToast(mContext, getResources().getString(R.string.netWrong));
				}
				box.showExceptionLayout();
				break;
			case CARTYPE_JSON:
				if (error instanceof ResponseErrorMessage) {
					ToastUtil.showToast(mContext, ((ResponseErrorMessage) error).getMsg());
				} else {
					ToastUtil.showToast(mContext, getResources().getString(R.string.netWrong));
				}
				box.showExceptionLayout();
				break;
		}
	}

	private int hotselect;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && isOpens) {
			menu.closeMenu();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logs an analytics event each time the screen comes to the front.
		MobclickAgent.onEvent(mContext, "keep_models_show");
	}

	@Override
	public void onSuccess(AppApi.Action action, Object result) {
		super.onSuccess(action, result);
		switch (action) {
			case ONEBRAND_JSON: // 品牌接口
				// The result is a CDSMessage whose payload is cast by action. An empty or null
				// list hides the list and the letter bar and shows no_value. The break inside the
				// if leaves the switch, so initViewS does not run.
				FirstBrandCarBean firstBrandCarBean = (FirstBrandCarBean) ((CDSMessage) result).getResult();
				sourceDateList = firstBrandCarBean.getLists();
				if (sourceDateList == null || sourceDateList.size() == 0) {
					listView.setVisibility(View.GONE);
					linearLayout.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
					box.hideAll();
					break;
				}
				letters = firstBrandCarBean.abcLetters;
				hotBrandCarBeans = firstBrandCarBean.hotBrand;
				initViewS(sourceDateList);
				break;
			case CARTYPE_JSON: // 车型接口
				carBrandCarBean = (SecondBrandCarBean) ((CDSMessage) result).getResult();
				List<BrandCarBean> cat = carBrandCarBean.getBrands();
				letters = carBrandCarBean.abcLetters;
				hotBrandCarBeans = carBrandCarBean.hotBrand;
				initViewS(cat);
				break;
		}
	}
 /**
  * REFLECTKAR  回到保养
  */
	public void reflectKeepCar(SecondBrandCarBean.StyleCar modelBean, int postion) {
		// postion chooses the exit. 1 returns the KeepCarType under "REFLECTKAR" with result code
		// 10. 2 and 3 start MainTainForCars, flagged "other" or "all". Any other value does
		// nothing. Non-numeric brand or style ids make Integer.parseInt throw.
		if(postion==1) {
			Intent intent = new Intent();
			KeepCarType keepCarType = new KeepCarType();
			keepCarType.setBrandName(modelBean.getBrandName());
			keepCarType.setStyleName(modelBean.getStyleName());
			keepCarType.setBrandId(Integer.parseInt(modelBean.getBrandId()));
			keepCarType.setStyleId(Integer.parseInt(modelBean.getStyleId()));
			keepCarType.setModelLevel(modelBean.getSelectLevel());
			keepCarType.setKeepTime(System.currentTimeMillis());
			intent.putExtra("REFLECTKAR",keepCarType);
			setResult(10, intent);
			finish();
		}else if(postion==2){
			Intent intent = new Intent(this, MainTainForCars.class);
			KeepCarType keepCarType = new KeepCarType();
			keepCarType.setBrandName(modelBean.getBrandName());
			keepCarType.setKeepTime(System.currentTimeMillis());
			keepCarType.setStyleName(modelBean.getStyleName());
			keepCarType.setBrandId(Integer.parseInt(modelBean.getBrandId()));
			keepCarType.setStyleId(Integer.parseInt(modelBean.getStyleId()));
			keepCarType.setModelLevel(modelBean.getSelectLevel());
			intent.putExtra("keepCarType", keepCarType);
			intent.putExtra("isFromSelect", true);
			intent.putExtra("other",true);
			startActivity(intent);
			finish();
		}else if(postion==3){
			Intent intent = new Intent(this, MainTainForCars.class);
			KeepCarType keepCarType = new KeepCarType();
			keepCarType.setBrandName(modelBean.getBrandName());
			keepCarType.setStyleName(modelBean.getStyleName());
			keepCarType.setKeepTime(System.currentTimeMillis());
			keepCarType.setBrandId(Integer.parseInt(modelBean.getBrandId()));
			keepCarType.setStyleId(Integer.parseInt(modelBean.getStyleId()));
			keepCarType.setModelLevel(modelBean.getSelectLevel());
			intent.putExtra("keepCarType", keepCarType);
			intent.putExtra("isFromSelect", true);
			intent.putExtra("all",true);
			startActivity(intent);
			finish();
		}

	}

	@Override
	public void setListeners() {
		ib_back.setOnClickListener(this);
		tv_Title.setOnClickListener(this);
		// Runs after layout, while the menu is in the closed state set in getViews, so staticLeft
		// records the closed scroll offset that the open checks compare against.
		menu.post(new Runnable() {
			@Override
			public void run() {
				Rect rect = new Rect();
				menu.getLocalVisibleRect(rect);
				LogUtils.e("" + rect.toString());
				staticLeft = rect.left;
			}
		});
		box.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				box.showLoadingLayout();
				initLoad(bean);
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				/**
				 * 点击热门品牌不传
				 *
				 */
				if (position != 0) {
					hotlast = -1;
					if (isFastDoubleClick(100)) {
						return;

					} else {
						seltctItem = position - 1;
						MobclickAgent.onEvent(mContext, "keep_models_1");
						Handler handle = new Handler();
						Runnable runable = new Runnable() {
							@Override
							public void run() {
								adapter.setSelectedPosition(position);

							}
						};
						// The highlight is applied 100 ms later, while pushMenu runs at once.
						handle.postDelayed(runable, 100);

						pushMenu();
					}
				}
			}
		});

		menu.setOnMenuOpenListener(new OnMenuOpenListener() {

			@Override
			public void onMenuOpen(boolean isrightSet, int position) {
				// Only an open to the right at position 1 keeps the opened state; any other open
				// or close resets to closed and clears the list highlight.
				if (isrightSet && position == 1) {
					menu.setOpenedState();
				} else {
					menu.setClosedState();
					LogUtils.e("收回");
					adapter.clearSelection();
				}
				isOpens = isrightSet;

			}
		});

	}

	int staticLeft;

	/**
	 * Uses reflection to replace HorizontalScrollView's private mScroller field on menu with a
	 * MyScoller. If the field is missing or cannot be set, the stack trace is printed and the
	 * default scroller stays.
	 */
	public void setScroolerDuration2() {
		try {
			Field f = HorizontalScrollView.class.getDeclaredField("mScroller");

			f.setAccessible(true);
			HorizontalScrollView hs = menu;
			MyScoller scroller = new MyScoller(hs.getContext());

			try {
				f.set(menu, scroller);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setViews() {
		// box wraps listView here, so it exists before onCreate shows the loading layout and
		// before setListeners adds the retry handler.
		listView.setEmptyView(View.inflate(BrandCarActivtiy.this, R.layout.car_is_empty, null));
		box = new DynamicBox(mContext, listView);
		tv_Title.setText(getResources().getString(R.string.title_car_brand));
		no_value = (TextView) findViewById(R.id.no_value);
	}

	/**
	 * Opens the menu only when it sits at the recorded closed offset; tempScrolly2 does the same
	 * with openOtherMenu.
	 */
	public void tempScrolly() {
		Rect rect = new Rect();
		menu.getLocalVisibleRect(rect);
		if (staticLeft == rect.left) {
			menu.openMenu();
		}

	}

	public void tempScrolly2() {
		Rect rect = new Rect();
		menu.getLocalVisibleRect(rect);
		if (staticLeft == rect.left) {
			menu.openOtherMenu();
		}

	}

}
