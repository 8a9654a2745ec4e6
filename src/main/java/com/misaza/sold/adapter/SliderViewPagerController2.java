/*
 * Drives a SliderViewPager that shows the user's cars and reports which car is current. setData
 * installs a fresh page adapter, dot count and page-change listener built around this controller,
 * then moves to the requested car. showCarPage either scrolls the inner ViewPager, leaving the
 * load to the page listener, or posts a NotifyMainTain event through EventBus, which the screen
 * uses to load that car's goods. The package-level fields are shared with the adapter, listener
 * and ViewHolder classes that receive this controller.
 */
package com.misaza.sold.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.NotifyMainTain;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.views.sliderviewpager.SliderViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型滑动控制器：把用户的车型放进 SliderViewPager，当前车型变化时通知页面加载该车型的商品
 */
public class SliderViewPagerController2 {

	final Context context;
	private final SliderViewPager sliderViewPager;
	/** 1 网络车型 2 全部车型 3 其他车型 */
	byte sourceType;
	/**
	 * Entries flagged isAdd are never queried and give no KeepCarType.
	 */
	List<MainTainCarResult.CarInfo> carList = new ArrayList<MainTainCarResult.CarInfo>();
	/**
	 * Created once in the constructor and dismissed after each query event is posted, if it is
	 * showing.
	 */
	Dialog progressDialog;
	/**
	 * The last position passed to showCarPage that was within range.
	 */
	int currentPage;

	public SliderViewPagerController2(SliderViewPager sliderViewPager, MainTainForCars activity) {
		this.sliderViewPager = sliderViewPager;
		this.context = activity;
		this.progressDialog = new DialogProgress(activity, R.style.ProgressHUD);
	}

	/**
	 * 设置车型列表
	 * @param carList 车型
	 * @param sourceType 来源
	 * @param toIndex 是否要滑到 index 所在的车型
	 * @param index 当前车型的位置
	 */
	public void setData(List<MainTainCarResult.CarInfo> carList, byte sourceType, boolean toIndex, int index) {
		this.carList = carList;
		this.sourceType = sourceType;
		// An out-of-range index falls back to 0; for example, 5 with three cars becomes 0, and an
		// empty list reaches showCarPage, which then returns at once.
		if (index >= carList.size()) {
			index = 0;
		}
		// A new adapter is built for every call, so a new list fully replaces the old pages.
		sliderViewPager.setAdapter(new SliderCarPagerAdapter(this, this.carList));
		sliderViewPager.setDotNum(this.carList.size());
		sliderViewPager.setOnPageChangeListener(new SliderPageChangeListener(this));
		// toIndex true passes selected false, which lets showCarPage scroll to the index first.
		showCarPage(index, !toIndex);
	}

	/**
	 * 显示某个车型并加载它的商品
	 * @param position 车型的位置
	 * @param selected 滑动页是否已经停在该位置
	 */
	void showCarPage(int position, boolean selected) {
		// Out-of-range positions are ignored and leave currentPage unchanged.
		if (position >= carList.size()) {
			return;
		}
		currentPage = position;
		// SliderViewPager 自己建的 ViewPager
		ViewPager pager = (ViewPager) sliderViewPager.findViewById(R.id.demo_slider_banner_pager);
		// Example: with the pager on 0, showCarPage(2, false) jumps to page 2 without animation
		// and posts nothing here.
		if (!selected && pager.getCurrentItem() != position) {
			// 滑到该位置后由 onPageSelected（SliderPageChangeListener）加载
			pager.setCurrentItem(position, false);
		} else if (!carList.get(position).isAdd) {
			queryMaintainCar(position);
		}
	}

	/**
	 * 通知页面按该车型加载商品
	 */
	void queryMaintainCar(int position) {
		// The event carries only the position; subscribers look up the car themselves.
		EventBus.getDefault().post(new NotifyMainTain(position));
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Copies a car into a KeepCarType stamped with the current time in milliseconds, or returns
	 * null for an isAdd entry.
	 */
	KeepCarType toKeepCarType(MainTainCarResult.CarInfo carInfo) {
		if (carInfo.isAdd) {
			return null;
		}
		KeepCarType keepCarType = new KeepCarType(carInfo.getBrandId(), carInfo.getBrandName(),
				carInfo.getMileage(), carInfo.getCarLevel(), carInfo.getStyleId(), carInfo.getStyleName(),
				carInfo.getId());
		keepCarType.setKeepTime(System.currentTimeMillis());
		return keepCarType;
	}

	/**
	 * Row views for one car page, plus the controller the page was built for.
	 */
	static class ViewHolder {
		final SliderViewPagerController2 controller;
		View container;
		ImageView arrowImage;
		ImageView picImage;
		TextView titleText;
		TextView subText;

		ViewHolder(SliderViewPagerController2 controller) {
			this.controller = controller;
		}
	}
}
