/*
 * Opens AddMotorcycleTypeActivity for the car at a captured position. The adapter's putCarExtras
 * fills in the Intent.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.AddMotorcycleTypeActivity;

class CarDataClickListener implements View.OnClickListener {
    final int position;
    final CarDataAdapter adapter;

    CarDataClickListener(CarDataAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddMotorcycleTypeActivity.class);
        // The activity is started with the Intent that putCarExtras returns, so the car extras are
        // added inside that method.
        adapter.context.startActivity(adapter.putCarExtras(intent, position));
    }
}
