/*
 * Opens MapActivity for a held store. It always passes the store's address and name, and passes
 * coordinates only under the condition checked below.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.MapActivity;
import com.misaza.sold.bean.MainTainFourStore;

class StoreMapClickListener implements View.OnClickListener {
    final MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo store;
    final GoodsAndShopAdapter adapter;

    StoreMapClickListener(GoodsAndShopAdapter adapter, MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, MapActivity.class);
        // Coordinates are sent only when at least one is above zero. For example, latitude 0 with
        // longitude 116.4 sends both values. A pair of 0 and 0, or two negatives, sends neither,
        // so MapActivity gets no currentlat or currentlon.
        if (store.latitude > 0 || store.longitude > 0) {
            intent.putExtra("currentlat", store.latitude);
            intent.putExtra("currentlon", store.longitude);
        }
        intent.putExtra("businessAddress",
                store.getBusinessAddress());
        intent.putExtra("businessName", store.getBusinessName());
        adapter.context.startActivity(intent);
    }

}
