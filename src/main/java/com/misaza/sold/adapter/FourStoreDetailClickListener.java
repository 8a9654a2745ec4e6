/*
 * Opens MainTainInfoActivity for one store on tap, after logging an analytics event.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.bean.MainTainFourStore;
import com.umeng.analytics.MobclickAgent;

class FourStoreDetailClickListener implements View.OnClickListener {
	final SelectFoursAdapter adapter;
	final MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo storeInfo;

	FourStoreDetailClickListener(SelectFoursAdapter adapter, MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo storeInfo) {
		this.adapter = adapter;
		this.storeInfo = storeInfo;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(this.adapter.context, "keep_seller_detail_button");
		Intent intent = new Intent(this.adapter.context, MainTainInfoActivity.class);
		// The store object is changed in place before it goes into the intent. The extra therefore
		// carries the adapter's current label and the project's publish price, and the store keeps
		// both values after the tap.
		this.storeInfo.setSecondKill(this.adapter.label);
		this.storeInfo.setPublishPrice(this.adapter.project.getPublishPrice());
		intent.putExtra("store", this.storeInfo);
		this.adapter.context.startActivity(intent);
	}
}
