/*
 * Opens MapActivity for the store at a captured position in the adapter's businesses list. It
 * passes the parsed coordinates, the address and the customer name as extras.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.misaza.sold.activity.MapActivity;

class MapStoreClickListener implements View.OnClickListener {
    final int position;
    final GlassFilmStoreAdapter adapter;

    MapStoreClickListener(GlassFilmStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // All four fields are required. If any one is null or empty the click does nothing.
        // StoreNavigateClickListener works differently and adds only the fields that are present.
        if (!TextUtils.isEmpty(adapter.businesses.get(position).getLatitude())
                && !TextUtils.isEmpty(adapter.businesses.get(position).getLongitude())
                && !TextUtils.isEmpty(adapter.businesses.get(position).getAddress())
                && !TextUtils.isEmpty(adapter.businesses.get(position).getCustomer())) {
            Intent intent = new Intent(adapter.context,
                    MapActivity.class);
            // Coordinates are held as text and parsed here; for example "39.9" becomes 39.9 under
            // currentlat. Text that is not a valid number makes Double.parseDouble throw
            // NumberFormatException before the activity starts.
            intent.putExtra("currentlat", Double
                    .parseDouble(adapter.businesses.get(position).getLatitude()));
            intent.putExtra("currentlon", Double
                    .parseDouble(adapter.businesses.get(position).getLongitude()));
            intent.putExtra("businessAddress", adapter.businesses.get(
                    position).getAddress());
            intent.putExtra("businessName", adapter.businesses.get(
                    position).getCustomer());
            adapter.context.startActivity(intent);
        }
    }
}
