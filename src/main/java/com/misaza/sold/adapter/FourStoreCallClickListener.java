/*
 * Handles a tap on a store's call control. It logs the "keep_seller_call" analytics event, then
 * shows a CallServiceDialog styled with DialogStyle and given the store's telephone.
 */
package com.misaza.sold.adapter;

import android.view.View;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainFourStore;
import com.misaza.sold.dialog.CallServiceDialog;
import com.umeng.analytics.MobclickAgent;

 class FourStoreCallClickListener implements View.OnClickListener
{
  final SelectFoursAdapter adapter;
  final MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo storeInfo;

  FourStoreCallClickListener(SelectFoursAdapter adapter, MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo storeInfo)
  {
    this.adapter = adapter;
    this.storeInfo = storeInfo;
  }

  @Override
  public void onClick(View view)
  {
    MobclickAgent.onEvent(this.adapter.context, "keep_seller_call");
    // The telephone is read at tap time, so later changes to the store entry are picked up.
    new CallServiceDialog(this.adapter.context, R.style.DialogStyle, this.storeInfo.getTelephone()).show();
  }
}
