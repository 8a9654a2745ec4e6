/*
 * Starts SubmitOrder for one store when tapped, after logging an analytics event. It puts the
 * store's goods id, its business id parsed from text, a fixed isLocalBool of true, an
 * isAppointment of 0 and a secondKill number into a Bundle.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.misaza.sold.activity.SubmitOrder;
import com.misaza.sold.bean.MainTainFourStore;
import com.umeng.analytics.MobclickAgent;

class FourStoreOrderClickListener implements View.OnClickListener
{
  final SelectFoursAdapter adapter;
  final MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo storeInfo;

  FourStoreOrderClickListener(SelectFoursAdapter adapter, MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo storeInfo)
  {
    this.adapter = adapter;
    this.storeInfo = storeInfo;
  }

  @Override
  public void onClick(View view)
  {
    MobclickAgent.onEvent(this.adapter.context, "keep_seller_order");
    Bundle bundle = new Bundle();
    bundle.putBoolean("isLocalBool", true);
    bundle.putInt("goodsId", this.storeInfo.getGoodsId());
    // Integer.parseInt throws NumberFormatException if the business id is null, empty or not a
    // whole number, so the tap ends before any activity starts.
    bundle.putInt("businessId", Integer.parseInt(this.storeInfo.getBusinessId()));
    bundle.putInt("isAppointment", 0);
    // A null or empty label becomes "0" so the parse below always gets digits: a null label gives
    // secondKill 0 and a label of "1" gives 1. The chosen value is also written back onto the
    // store object.
    if (TextUtils.isEmpty(this.adapter.label))
      this.storeInfo.setSecondKill("0");
    else
      this.storeInfo.setSecondKill(this.adapter.label);
    bundle.putInt("secondKill", Integer.parseInt(this.storeInfo.getSecondKill()));
    Intent intent = new Intent(this.adapter.context, SubmitOrder.class);
    intent.putExtras(bundle);
    this.adapter.context.startActivity(intent);
  }
}
