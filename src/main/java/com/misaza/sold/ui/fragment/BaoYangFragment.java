/*
 * A fragment that loads a maintenance home screen from one HTTP GET and shows a banner carousel
 * plus eight brand tiles. onCreateView inflates and binds the views, then getBusDatas checks the
 * network and getInfoBus sends the request. On success the JSON is parsed with Gson into
 * mBusInfoFirst, and message 105 tells viewHandler to build the pager and fill the tiles on the
 * handler's thread. A background thread posts message 101 with the index held in what about every
 * two seconds, while touches pause it through isContinue and swipes resync it through
 * GuidePageChangeListener. onDestroyView interrupts that thread and drops queued 101 messages, and
 * a failed or offline load shows a reload button that repeats the whole load.
 */
package com.misaza.sold.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.misaza.sold.R;
import com.misaza.sold.application.MyApp;
import com.misaza.sold.bean.BrandInfo;
import com.misaza.sold.bean.BusInfoFirst;
import com.misaza.sold.config.URL;
import com.misaza.sold.ui.base.BaseFrament;
import com.misaza.sold.ui.maintain.SelectBusTypeActivity;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.NetWorkUtil;
import com.misaza.sold.utils.RelayouTool;
import com.misaza.sold.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BaoYangFragment extends BaseFrament implements View.OnClickListener {
	private View mBaoYangView;
	private View mKeFu;
	private View mBusStyle1;
	private View mBusStyle2;
	private View mBusStyle3;
	private View mBusStyle4;
	private View mBusStyle5;
	private View mBusStyle6;
	private View mBusStyle7;
	private View mBusStyle8;
	private View mBusStyleAll;
	private TextView mBusName1;
	private TextView mBusName2;
	private TextView mBusName3;
	private TextView mBusName4;
	private TextView mBusName5;
	private TextView mBusName6;
	private TextView mBusName7;
	private TextView mBusName8;
	private TextView mBusPrice1;
	private TextView mBusPrice2;
	private TextView mBusPrice3;
	private TextView mBusPrice4;
	private TextView mBusPrice5;
	private TextView mBusPrice6;
	private TextView mBusPrice7;
	private TextView mBusPrice8;
	private ImageView mBusImage1;
	private ImageView mBusImage2;
	private ImageView mBusImage3;
	private ImageView mBusImage4;
	private ImageView mBusImage5;
	private ImageView mBusImage6;
	private ImageView mBusImage7;
	private ImageView mBusImage8;
	private View mScrowView;
	private BusInfoFirst mBusInfoFirst;
	private ViewPager advPager;
	private List<View> advPics;
	private ViewGroup group;
	private View view = null;
	private ImageView imageView = null;
	private View view1, view2, view3, view4, view5, view6, view7, view8,
			view_all;
	private ImageView[] imageViews = null;
	/**
	 * Index of the banner page to show next. The banner thread reads and advances it, and the page
	 * listener overwrites it after a swipe, so it is shared across threads as an AtomicInteger.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	/**
	 * Cleared while a finger is down or moving on the pager and set again on release, so the
	 * banner loop skips posting page changes during a drag.
	 */
	private boolean isContinue = true;
	private Thread bannerThread;
	private List<String> bannerList;
	private List<BrandInfo> busList;
	/**
	 * Shared image display options from MyApp, used for both the banner images and the eight tile
	 * images.
	 */
	private DisplayImageOptions mOptions = MyApp.options;
	private View btnReload;
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mBaoYangView = inflater
				.inflate(R.layout.baoyang_layout_main, container, false);
		RelayouTool.relayoutViewHierarchy(mBaoYangView,
				MyApp.screenWidthScale);
		// Must run before getBusDatas, because the offline branch there and both request callbacks
		// use mScrowView and btnReload, which initViews looks up.
		initViews();
		getBusDatas();
		return mBaoYangView;

	}

	@Override
	public void onDestroyView() {
		// Interrupting ends the banner loop: either its while test sees the flag, or the sleep in
		// whatOption throws and re-sets the flag.
		if (bannerThread != null) {
			bannerThread.interrupt();
			bannerThread = null;
		}
		// Drops page changes already queued by the banner thread so they are not delivered to
		// advPager after the view is torn down.
		viewHandler.removeMessages(101);
		super.onDestroyView();
	}

	

	private void initViews() {
		// Kept for phoneDialog, which builds its dialog and starts the call activity with this
		// context.
		context = getActivity();
		mKeFu=mBaoYangView.findViewById(R.id.kefu);
		mKeFu.setOnClickListener(this);
		mBusStyle1 = mBaoYangView.findViewById(R.id.bus_1);
		mBusStyle1.setOnClickListener(this);
		mBusStyle2 = mBaoYangView.findViewById(R.id.bus_2);
		mBusStyle2.setOnClickListener(this);
		mBusStyle3 = mBaoYangView.findViewById(R.id.bus_3);
		mBusStyle3.setOnClickListener(this);
		mBusStyle4 = mBaoYangView.findViewById(R.id.bus_4);
		mBusStyle4.setOnClickListener(this);
		mBusStyle5 = mBaoYangView.findViewById(R.id.bus_5);
		mBusStyle5.setOnClickListener(this);
		mBusStyle6 = mBaoYangView.findViewById(R.id.bus_6);
		mBusStyle6.setOnClickListener(this);
		mBusStyle7 = mBaoYangView.findViewById(R.id.bus_7);
		mBusStyle7.setOnClickListener(this);
		mBusStyle7 = mBaoYangView.findViewById(R.id.bus_7);
		mBusStyle7.setOnClickListener(this);
		mBusStyle7 = mBaoYangView.findViewById(R.id.bus_7);
		mBusStyle7.setOnClickListener(this);
		mBusStyle8 = mBaoYangView.findViewById(R.id.bus_8);
		mBusStyle8.setOnClickListener(this);
		mBusStyleAll = mBaoYangView.findViewById(R.id.bus_all);
		mBusStyleAll.setOnClickListener(this);

		mBusName1 = (TextView) mBaoYangView.findViewById(R.id.bus_name1);
		mBusPrice1 = (TextView) mBaoYangView.findViewById(R.id.bus_price1);
		mBusImage1 = (ImageView) mBaoYangView.findViewById(R.id.bus_image1);

		mBusName2 = (TextView) mBaoYangView.findViewById(R.id.bus_name2);
		mBusPrice2 = (TextView) mBaoYangView.findViewById(R.id.bus_price2);
		mBusImage2 = (ImageView) mBaoYangView.findViewById(R.id.bus_image2);

		mBusName3 = (TextView) mBaoYangView.findViewById(R.id.bus_name3);
		mBusPrice3 = (TextView) mBaoYangView.findViewById(R.id.bus_price3);
		mBusImage3 = (ImageView) mBaoYangView.findViewById(R.id.bus_image3);

		mBusName4 = (TextView) mBaoYangView.findViewById(R.id.bus_name4);
		mBusPrice4 = (TextView) mBaoYangView.findViewById(R.id.bus_price4);
		mBusImage4 = (ImageView) mBaoYangView.findViewById(R.id.bus_image4);

		mBusName5 = (TextView) mBaoYangView.findViewById(R.id.bus_name5);
		mBusPrice5 = (TextView) mBaoYangView.findViewById(R.id.bus_price5);
		mBusImage5 = (ImageView) mBaoYangView.findViewById(R.id.bus_image5);

		mBusName6 = (TextView) mBaoYangView.findViewById(R.id.bus_name6);
		mBusPrice6 = (TextView) mBaoYangView.findViewById(R.id.bus_price6);
		mBusImage6 = (ImageView) mBaoYangView.findViewById(R.id.bus_image6);

		mBusName7 = (TextView) mBaoYangView.findViewById(R.id.bus_name7);
		mBusPrice7 = (TextView) mBaoYangView.findViewById(R.id.bus_price7);
		mBusImage7 = (ImageView) mBaoYangView.findViewById(R.id.bus_image7);

		mBusName8 = (TextView) mBaoYangView.findViewById(R.id.bus_name8);
		mBusPrice8 = (TextView) mBaoYangView.findViewById(R.id.bus_price8);
		mBusImage8 = (ImageView) mBaoYangView.findViewById(R.id.bus_image8);

		advPager = (ViewPager) mBaoYangView.findViewById(R.id.adv_pager);
		advPics = new ArrayList<View>();
		group = (ViewGroup) mBaoYangView.findViewById(R.id.viewGroup);
		view1 = mBaoYangView.findViewById(R.id.qi_show1);
		view2 = mBaoYangView.findViewById(R.id.qi_show2);
		view3 = mBaoYangView.findViewById(R.id.qi_show3);
		view4 = mBaoYangView.findViewById(R.id.qi_show4);
		view5 = mBaoYangView.findViewById(R.id.qi_show5);
		view6 = mBaoYangView.findViewById(R.id.qi_show6);
		view7 = mBaoYangView.findViewById(R.id.qi_show7);
		view8 = mBaoYangView.findViewById(R.id.qi_show8);
		view_all = mBaoYangView.findViewById(R.id.bus_all_show);
		btnReload = mBaoYangView.findViewById(R.id.btn_reload);
		btnReload.setOnClickListener(this);
		mScrowView = mBaoYangView.findViewById(R.id.scrollViewShow);

		
	}
	/** ====================================================================================================
	 *判断网络是否可以用并执行相应的操作 
	 */
	private void getBusDatas() {
		// With no usable network, no request is sent; the content is hidden and the reload button
		// shown instead.
		if(NetWorkUtil.networkCanUse(getActivity())){
			getInfoBus();
		}else{
			mScrowView.setVisibility(View.GONE);
			btnReload.setVisibility(View.VISIBLE);
			ToastUtil.showToast(getActivity(), "网络无法访问，请稍后再试！");
	    }
	}

	private void getInfoBus() {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, URL.BUS_INFO_BANNER,
				new RequestCallBack<String>() {

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Pairs with showLoadingDialog in onStart, so the loading dialog is closed
						// on both the success and failure paths.
						dialogCancel();
						mScrowView.setVisibility(View.VISIBLE);
						String info = responseInfo.result;
						// An empty response leaves mBusInfoFirst as it was and sends no message,
						// so the scroll view becomes visible but nothing is filled.
						if (CheckUtil.isEmpty(info) == false) {
							mBusInfoFirst = jsonNewsBySDK(info);
							// Only parsing happens in the callback; building the banner and tiles
							// is deferred to case 105 of viewHandler.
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
						mScrowView.setVisibility(View.GONE);
						btnReload.setVisibility(View.VISIBLE);
						Log.e("IUnfo-------------------", msg);
						Toast.makeText(getActivity(), "获取失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/** ======================================================================================================
	 * 监听点击事件
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.kefu:
			phoneDialog();
			break;
		case R.id.btn_reload:
			// The button is hidden before retrying; the offline branch or onFailure shows it again
			// if the retry fails.
			btnReload.setVisibility(View.GONE);
			getBusDatas();
			break;
		case R.id.bus_1:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_2:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_3:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_4:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_5:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_6:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_7:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_8:
			if (CheckUtil.isEmpty(busList) == false) {
				
			}
			break;
		case R.id.bus_all:
			// The "all" tile opens SelectBusTypeActivity through the base class helper,
			// independent of whether brand data has loaded.
			openActivity(SelectBusTypeActivity.class);
			break;
		default:
			break;
		}

	}


	/** 
	 * 给图片填充内容
	 * @param busList
	 */
	private void setBusDatas(List<BrandInfo> busList) {
		// Precondition: the list holds at least eight entries, which the 105 handler checks;
		// entries past the eighth are ignored. Appending "" turns a null title into the text
		// "null" rather than throwing, and the price is shown after a yen sign.
		mBusName1.setText(busList.get(0).getTitle() + "");
		mBusPrice1.setText("￥" + busList.get(0).getPrice());
		view1.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(0).getPicUrl(),
				mBusImage1, mOptions);
		mBusName2.setText(busList.get(1).getTitle() + "");
		mBusPrice2.setText("￥" + busList.get(1).getPrice());
		view2.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(1).getPicUrl(),
				mBusImage2, mOptions);
		mBusName3.setText(busList.get(2).getTitle() + "");
		mBusPrice3.setText("￥" + busList.get(2).getPrice());
		view3.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(2).getPicUrl(),
				mBusImage3, mOptions);
		mBusName4.setText(busList.get(3).getTitle() + "");
		mBusPrice4.setText("￥" + busList.get(3).getPrice());
		view4.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(3).getPicUrl(),
				mBusImage4, mOptions);
		mBusName5.setText(busList.get(4).getTitle() + "");
		mBusPrice5.setText("￥" + busList.get(4).getPrice());
		view5.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(4).getPicUrl(),
				mBusImage5, mOptions);
		mBusName6.setText(busList.get(5).getTitle() + "");
		mBusPrice6.setText("￥" + busList.get(5).getPrice());
		view6.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(5).getPicUrl(),
				mBusImage6, mOptions);
		mBusName7.setText(busList.get(6).getTitle() + "");
		mBusPrice7.setText("￥" + busList.get(6).getPrice());
		view7.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(6).getPicUrl(),
				mBusImage7, mOptions);
		mBusName8.setText(busList.get(7).getTitle() + "");
		mBusPrice8.setText("￥" + busList.get(7).getPrice());
		view8.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(busList.get(7).getPicUrl(),
				mBusImage8, mOptions);
		// The "all" entry becomes visible only after all eight tiles have been filled.
		view_all.setVisibility(View.VISIBLE);
	}

	/**======================================================================================================
	 * 以下为图片滚动工具
	 * @param topList
	 */
	private void initViewPager(List<String> topList) {
		// Clears the dots left in the container by an earlier call before new ones are added.
		group.removeAllViews();
		LinearLayout.LayoutParams point_params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Five pixels on each side separate neighbouring dots.
		point_params.setMargins(5, 0, 5, 0);
		for (int i = 0; i < topList.size(); i++) {
			ImageView img = new ImageView(getActivity());

			ImageLoader.getInstance().displayImage(topList.get(i), img, mOptions);
			advPics.add(img);
		}

		// One dot per banner URL; whatOption and onPageSelected both use this array's length as
		// the page count.
		imageViews = new ImageView[topList.size()]; // 将小点的数组设置为图片数引用的数目

		for (int i = 0; i < advPics.size(); i++) {
			imageView = new ImageView(getActivity());
			imageView.setLayoutParams(point_params);
			imageViews[i] = imageView;
			// The first dot starts with the selected drawable and the rest with the unselected
			// one, the same scheme onPageSelected applies later.
			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.line_point);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.line_point_p);
			}
			group.addView(imageViews[i]); // 将imageViews里的imageView对象都添加到ViewGroup当中
		}
		advPager.setAdapter(new AdvAdapter(advPics));
		advPager.setOnPageChangeListener(new GuidePageChangeListener());
		// The listener only toggles isContinue and returns false, so the pager still receives the
		// event and handles the swipe itself.
		advPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					isContinue = false;
					break;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;
				case MotionEvent.ACTION_MOVE:
					isContinue = false;
					break;
				default:
					isContinue = true;
					break;
				}
				return false;
			}
		});
		// Stops a loop from an earlier call so that only one thread advances the pager.
		if (bannerThread != null) {
			bannerThread.interrupt();
		}
		bannerThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					// Each pass posts the current index and then whatOption advances it and
					// sleeps, so the page moves about every two seconds while isContinue is true.
					if (isContinue) {
						Message message = viewHandler.obtainMessage(101,
								Integer.valueOf(what.get()));
						viewHandler.sendMessage(message);
						whatOption();
					}
				}
			}
		});
		bannerThread.start();
	}

	private void whatOption() {
		what.incrementAndGet();
		// Wraps past the last page: with three dots, what goes from 2 to 3, and 3 > 2, so 3 is
		// reduced by 3 back to 0.
		if (what.get() > imageViews.length - 1) {
			what.getAndAdd(-imageViews.length);
		}
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			// Restores the interrupt flag cleared by the exception so the while test in the banner
			// loop ends the thread.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Created with the no-argument constructor, so it runs messages on the looper of the thread
	 * that constructs the fragment. 101 carries a page index, and 105 means parsed data is ready.
	 */
	private final Handler viewHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 101:
				// The index arrives boxed as an Integer in obj and is turned back into an int
				// through its string form.
				int i = Integer.valueOf(msg.obj.toString());
				advPager.setCurrentItem(i);
				break;
			case 105:

				// Both lists come from the object parsed in onSuccess, which stores it before
				// sending 105.
				bannerList = mBusInfoFirst.getBanner();
				busList = mBusInfoFirst.getBrandInfo();
				//获取图片，并将赋值给相应的图片
				if (CheckUtil.isEmpty(bannerList) == false) {
					initViewPager(bannerList);
				}
				// Tiles are filled only when at least eight brands arrived, since setBusDatas
				// reads indexes 0 to 7 unconditionally.
				if (CheckUtil.isEmpty(busList) == false && busList.size() >= 8) {
					setBusDatas(busList);
				}
				break;

			}
			super.handleMessage(msg);
		}

	};

	// pager 适配器
	private final class AdvAdapter extends PagerAdapter {
		/**
		 * This is the same list object as advPics, so the adapter serves the image views built in
		 * initViewPager.
		 */
		private List<View> views = null;

		public AdvAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			((ViewPager) container).addView(views.get(position), 0);
			// Clicking a banner shows its 1-based number, so position 0 is reported as image 1.
			views.get(position).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(getActivity(),
							"点击了第" + (position + 1) + "张图片",
							Toast.LENGTH_SHORT).show();
				}
			});
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter stores no state for the pager to restore.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	// 指引页面改监听器
	private final class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Syncing what with the page the user swiped to makes the auto-advance continue from
			// the visible page instead of jumping back.
			what.getAndSet(position);
			// Each pass marks the chosen dot as selected and every other dot as unselected, so
			// after the loop only imageViews[position] uses line_point.
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position]
						.setBackgroundResource(R.drawable.line_point);
				if (position != i) {
					imageViews[i]
							.setBackgroundResource(R.drawable.line_point_p);
				}
			}
		}
	}

	/**
	 * Shows a confirmation dialog; only the positive button places the call, and the negative
	 * button just closes the dialog.
	 */
	private void phoneDialog(){
		new AlertDialog.Builder(context).setTitle("拨打电话")
		.setMessage("4001234567")
		.setPositiveButton("确定",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_CALL starts the call directly rather than opening the dialer, which on
				// Android requires the CALL_PHONE permission.
				Intent intent= new Intent(Intent.ACTION_CALL,Uri.parse("tel:4001234567"));
				context.startActivity(intent);
				
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
			}
		})
		.create().show();
		
	}
	
	/**
	 * 解析Json，转换为实体bean
	 * @param jsonStr
	 * @return
	 */
	private BusInfoFirst jsonNewsBySDK(String jsonStr) {
		// Gson maps the JSON fields onto BusInfoFirst by name; malformed JSON makes fromJson throw
		// JsonSyntaxException, which propagates to onSuccess.
		Gson gson = new Gson();
		return gson.fromJson(jsonStr, BusInfoFirst.class);
	}

}
