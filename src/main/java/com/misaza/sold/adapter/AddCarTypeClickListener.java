/*
 * Opens AddMotorcycleTypeActivity for one car card. On a click it builds an Intent on the pager
 * adapter's controller context and marks it as type 0. It converts the held car info through the
 * controller's toKeepCarType and starts the activity.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.AddMotorcycleTypeActivity;
import com.misaza.sold.bean.MainTainCarResult;

class AddCarTypeClickListener implements View.OnClickListener {
    final MainTainCarResult.CarInfo carInfo;
    final SliderCarPagerAdapter parent;

    AddCarTypeClickListener(SliderCarPagerAdapter parent, MainTainCarResult.CarInfo carInfo) {
        this.parent = parent;
        this.carInfo = carInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.controller.context, AddMotorcycleTypeActivity.class);
        // Type 0 sends the converted car under AMCarType. The edit listener uses type 1 and the
        // key car, and it also sends a mileage and an id.
        intent.putExtra("type", 0);
        intent.putExtra("AMCarType", parent.controller.toKeepCarType(carInfo));
        parent.controller.context.startActivity(intent);
    }
}
