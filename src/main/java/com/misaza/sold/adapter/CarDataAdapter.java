/*
 * Builds slider pages, one per HomeCarDataBean, each showing the car picture, a brand-and-style
 * title and a level-and-mileage subtitle. setCars swaps in the whole list and notifies the pager.
 * toPosition maps positions one to one. Each page gets a CarDataClickListener with its position.
 * putCarExtras fills an intent from the home fragment's data at that same index, so the list given
 * to setCars and the home fragment's list must be in the same order.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.HomeCarDataBean;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.sliderviewpager.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 首页我的车型轮播
 */
public class CarDataAdapter extends ViewPagerAdapter {
    Context context;
    private ArrayList<HomeCarDataBean> cars = new ArrayList<>();

    public CarDataAdapter(Context context) {
        this.context = context;
    }

    public void setCars(ArrayList<HomeCarDataBean> cars) {
        this.cars = cars;
        notifyDataSetChanged();
    }

    @Override
    public View createPage(LayoutInflater inflater, int position) {
        HomeCarDataBean car = cars.get(position);
        View view = inflater.inflate(R.layout.home_sliderview_item, null);
        ImageView picImage = (ImageView) view.findViewById(R.id.home_car_pic);
        TextView titleText = (TextView) view.findViewById(R.id.home_car_title);
        TextView subText = (TextView) view.findViewById(R.id.home_car_subtitle);

        App.imageLoader.displayImage(car.getPicUrl(), picImage, App.roundCornerOptions, App.displayListener);
        // A missing brand or style becomes "", and trim removes the leftover space; for example,
        // brand "A" with no style gives "A".
        String title = (TextUtils.isEmpty(car.getBrandName()) ? "" : car.getBrandName())
                + " " + (TextUtils.isEmpty(car.getStyleName()) ? "" : car.getStyleName());
        titleText.setText(title.trim());
        String level = TextUtils.isEmpty(car.getCarLevel()) ? "" : Utils.cutDesAttribute(car.getCarLevel());
        if (!TextUtils.isEmpty(car.getMileage())) {
            // The mileage is formatted into page_maintain_km and added after a space. With no
            // level, the subtitle therefore starts with a space.
            subText.setText(level + " " + String.format(context.getString(R.string.page_maintain_km), car.getMileage()));
        } else {
            subText.setText(level);
        }
        view.setOnClickListener(new CarDataClickListener(this, position));
        return view;
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public int toPosition(int position) {
        return position;
    }

    /**
     * 修改车型时带上当前车型的信息：轮播的车型就是首页的车型列表
     */
    Intent putCarExtras(Intent intent, int i) {
        // homeFargment is used without a null check, so this must only be called while the home
        // tab exists.
        return TabHomeFragment.homeFargment.putIntentData(intent, i);
    }
}
