/*
 * Opens MapActivity for the store at a captured position in the adapter's businesses list. It adds
 * each of the latitude, longitude, address and customer name only when that field is non-empty. It
 * starts the activity whichever fields are missing.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.misaza.sold.activity.MapActivity;

class StoreNavigateClickListener implements View.OnClickListener {
    final int position;
    final GlassFilmStoreAdapter adapter;

    StoreNavigateClickListener(GlassFilmStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context,
                MapActivity.class);
        // Each field is checked on its own. A store with an address but no coordinates still opens
        // the map with only businessAddress set. A store with every field empty opens it with no
        // extras at all.
        if (!TextUtils.isEmpty(adapter.businesses.get(position)
                .getLatitude())) {
            // The latitude text is parsed to a double, so "31.2" becomes 31.2. Non-empty text that
            // is not a number makes parseDouble throw before startActivity is reached.
            intent.putExtra("currentlat", Double
                    .parseDouble(adapter.businesses.get(position)
                            .getLatitude()));
        }
        if (!TextUtils.isEmpty(adapter.businesses.get(position)
                .getLongitude())) {
            intent.putExtra("currentlon", Double
                    .parseDouble(adapter.businesses.get(
                            position).getLongitude()));
        }
        if (!TextUtils.isEmpty(adapter.businesses.get(position)
                .getAddress())) {
            intent.putExtra("businessAddress", adapter.businesses.get(
                    position).getAddress());
        }
        if (!TextUtils.isEmpty(adapter.businesses.get(position)
                .getCustomer())) {
            intent.putExtra("businessName", adapter.businesses.get(
                    position).getCustomer());
        }
        // This line is reached whatever the checks above found, so MapActivity always opens, even
        // with no location extras.
        adapter.context.startActivity(intent);
    }
}
