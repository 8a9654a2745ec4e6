/*
 * Supplies the pages of a car slider, each inflated from slider_item to show one CarInfo from
 * carList. Ordinary cars get a title made of brand, style and a level trimmed by
 * Utils.cutDesAttribute, plus a mileage line. Entries flagged isAdd hide the container and show a
 * prompt with the arrow. The controller provides the context and the sourceType that can hide the
 * picture, and the click listeners reach it through this adapter.
 */
package com.misaza.sold.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.sliderviewpager.ViewPagerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class SliderCarPagerAdapter extends ViewPagerAdapter {
	/**
	 * Starts as an empty list. The two-argument constructor and setCars replace it and may set it
	 * to null, which getCount and getCar handle.
	 */
	private List<MainTainCarResult.CarInfo> carList = new ArrayList();
	final SliderViewPagerController2 controller;

	public SliderCarPagerAdapter(SliderViewPagerController2 controller) {
		this.controller = controller;
	}

	public SliderCarPagerAdapter(SliderViewPagerController2 controller, List carList) {
		this.controller = controller;
		this.carList = carList;
	}

	@Override
	public View createPage(LayoutInflater inflater, int position) {
		// Each call builds a new page for the position, which must be a valid index or get throws
		// IndexOutOfBoundsException.
		MainTainCarResult.CarInfo carInfo = (MainTainCarResult.CarInfo) this.carList.get(position);
		SliderViewPagerController2.ViewHolder holder = null;
		View view;
		if (holder == null) {
			holder = new SliderViewPagerController2.ViewHolder(this.controller);
			view = inflater.inflate(R.layout.slider_item, null);
			holder.container = view.findViewById(R.id.container);
			holder.arrowImage = ((ImageView) view.findViewById(R.id.arrow));
			holder.titleText = ((TextView) view.findViewById(R.id.title));
			holder.subText = ((TextView) view.findViewById(R.id.sub_title));
			holder.picImage = ((ImageView) view.findViewById(R.id.pic));
			// The holder is stored as the view's tag so its views can be fetched back from the
			// page view.
			view.setTag(holder);
		} else {
			holder = (SliderViewPagerController2.ViewHolder) ((View) null).getTag();
			view = null;
		}
		// Entries with isAdd false show car data; entries with isAdd true take the prompt branch
		// at the end.
		if (!((MainTainCarResult.CarInfo) this.carList.get(position)).isAdd) {
			holder.titleText.setText(carInfo.getBrandName() + " " + carInfo.getStyleName() + " " + Utils.cutDesAttribute(carInfo.getCarLevel()));
			// Mileage of 0 or less skips both formats and is shown as "0".
			if (carInfo.getMileage() > 0) {
				double mileage = carInfo.getMileage();
				// From 10000 up, 12345 becomes 1.2345, rounded half up (mode 4) to 1.2, and fills
				// the format as 1.2 followed by the suffix; 15000 gives 1.5.
				if (mileage >= 10000.0D) {
					// mileage shown in units of ten thousand, one decimal place
					double tenThousands = new BigDecimal(mileage / 10000.0D).setScale(1, 4).doubleValue();
					TextView subTextView = holder.subText;
					Resources resources = this.controller.context.getResources();
					Object[] formatArgs = new Object[1];
					formatArgs[0] = String.valueOf(tenThousands) + "万";
					String text = String.format(resources.getString(R.string.page_maintain_km), formatArgs);
					subTextView.setText(text);
				} else {
					// Below 10000 the raw integer is used, so 9999 is shown as 9999.
					TextView subTextView = holder.subText;
					Resources resources = this.controller.context.getResources();
					Object[] formatArgs = new Object[1];
					formatArgs[0] = Integer.valueOf(carInfo.getMileage());
					String text = String.format(resources.getString(R.string.page_maintain_km), formatArgs);
					subTextView.setText(text);
				}
			} else {
				TextView subTextView = holder.subText;
				Resources resources = this.controller.context.getResources();
				Object[] formatArgs = new Object[1];
				formatArgs[0] = "0";
				String text = String.format(resources.getString(R.string.page_maintain_km), formatArgs);
				subTextView.setText(text);
			}
		} else {
			// 8 is View.GONE, so the container takes no space, while the subtitle shows the prompt
			// and the arrow is made visible.
			holder.container.setVisibility(8);
			TextView subTextView = holder.subText;
			String detailText = this.controller.context.getResources().getString(R.string.slider_know_car_detail);
			subTextView.setText(detailText);
			holder.arrowImage.setVisibility(View.VISIBLE);
		}
		// For sourceType 3 or 1 the picture is set to GONE, but its click listener is still
		// attached below.
		if ((this.controller.sourceType == 3) || (this.controller.sourceType == 1))
			holder.picImage.setVisibility(8);
		// Every page gets its own listeners bound to this page's car, so a tap acts on the car
		// that page shows.
		holder.picImage.setOnClickListener(new EditCarInfoClickListener(this, carInfo));
		holder.arrowImage.setOnClickListener(new AddCarTypeClickListener(this, carInfo));
		return view;
	}

	/**
	 * Returns null only when the list itself is null; an out-of-range position still throws.
	 */
	public MainTainCarResult.CarInfo getCar(int position) {
		if(this.carList == null) {
			return null;
		} else {
			return (MainTainCarResult.CarInfo) this.carList.get(position);
		}
		
	}

	@Override
	public int getCount() {
		if(this.carList == null) {
			return 0;
		} else {
			return this.carList.size();
		}
	}

	/**
	 * Only swaps the list reference; the position argument is not used here.
	 */
	public void setCars(List<MainTainCarResult.CarInfo> carList, int position) {
		this.carList = carList;
	}

	@Override
	public int toPosition(int position) {
		if (this.carList == null || this.carList.size() == 0)
			return 0;
		return position;
	}
}
