/*
 * Handles a click on PositioningSelectCityActivity. It shows the loading box and requests the city
 * list with AppApi.cityList, passing the activity as both context and callback.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.core.AppApi;

class PositioningCityLoadClickListener implements android.view.View.OnClickListener {

    PositioningCityLoadClickListener(PositioningSelectCityActivity activity) {
        this.activity = activity;
    }

    final PositioningSelectCityActivity activity;

    @Override
    public void onClick(View v) {
        activity.box.showLoading();

        AppApi.cityList(activity, activity);

    }

}
