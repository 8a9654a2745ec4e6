/*
 * Opens AddMotorcycleTypeActivity as type 1 for an existing car. The converted car goes under car,
 * and the mileage and id go with it.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.AddMotorcycleTypeActivity;
import com.misaza.sold.bean.MainTainCarResult;

class EditCarInfoClickListener implements View.OnClickListener {
    final MainTainCarResult.CarInfo carInfo;
    final SliderCarPagerAdapter parent;

    EditCarInfoClickListener(SliderCarPagerAdapter parent, MainTainCarResult.CarInfo carInfo) {
        this.parent = parent;
        this.carInfo = carInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.controller.context, AddMotorcycleTypeActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("car", parent.controller.toKeepCarType(carInfo));
        // Joining with an empty string turns mileage and id into String extras, so the receiving
        // activity must read them as strings and not as numbers.
        intent.putExtra("mileage", "" + carInfo.getMileage());
        intent.putExtra("id", "" + carInfo.getId());
        parent.controller.context.startActivity(intent);
    }
}
