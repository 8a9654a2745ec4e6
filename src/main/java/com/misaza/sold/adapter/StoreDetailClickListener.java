/*
 * Logs an analytics event for the tap. It then copies the adapter's label and the project's
 * publish price onto the held store and opens MainTainInfoActivity with that store as the store
 * extra.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.bean.MainTainFourStore;
import com.umeng.analytics.MobclickAgent;

class StoreDetailClickListener implements View.OnClickListener {
    final MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo store;
    final GoodsAndShopAdapter adapter;

    StoreDetailClickListener(GoodsAndShopAdapter adapter, MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(adapter.context, "keep_seller_detail_area");
        Intent intent = new Intent(adapter.context, MainTainInfoActivity.class);
        // These setters write onto the held store object itself, so the label and price stay on it
        // after this click. They run before startActivity so that the store passed along carries
        // them.
        store.setSecondKill(adapter.label);
        store.setPublishPrice(adapter.project.getPublishPrice());
        intent.putExtra("store", store);
        adapter.context.startActivity(intent);
    }
}
