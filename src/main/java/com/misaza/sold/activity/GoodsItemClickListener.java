/*
 * Opens a detail screen for a tapped goods row, chosen by goods type: type 1 reopens
 * MainTainInfoActivity with a CommonBean extra, type 2 opens HourVouchersDetail with a
 * "dataBundle" Bundle, and any other type only records the analytics event.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.MainTainDetialInfo;
import com.umeng.analytics.MobclickAgent;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final MainTainInfoActivity activity;

	GoodsItemClickListener(MainTainInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The click position indexes getGoodsContent() directly, so the adapter rows must follow
		// that list's order.
		MainTainDetialInfo.DetialInfo.Goods.GoodsContent goodsContent = (MainTainDetialInfo.DetialInfo.Goods.GoodsContent) activity.info.getGoodsContent().get(position);
		MobclickAgent.onEvent(activity.mContext, "keep_detail_others");

		if (goodsContent.getGoodsType() == 1) {
			Intent intent = new Intent(activity.mContext, MainTainInfoActivity.class);
			intent.putExtra("isformhtml", true);
			CommonBean bean = new CommonBean();
			// Ids become text by concatenation with an empty string; secondKill is fixed at 0
			// here.
			bean.setGoodsId(""+ goodsContent.getGoodsId());
			bean.setCustomerId("" + goodsContent.getBusinessId());
			bean.setSecondKill(0);
			bean.setPrice(String.valueOf(goodsContent.getPublishPrice()));
			intent.putExtra("bean", bean);
			activity.startActivity(intent);
		}else if (goodsContent.getGoodsType() == 2){
			// Unlike type 1, this path reuses the activity's shared intent field and passes the
			// ids as ints.
			activity.intent = new Intent(activity.mContext, HourVouchersDetail.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isLocalBool",true);
			bundle.putInt("goodsId", goodsContent.getGoodsId());
			bundle.putInt("businessID", goodsContent.getBusinessId());
			bundle.putString("secondKill", "0");
			bundle.putString("price", String.valueOf(goodsContent.getPublishPrice()));
			activity.intent.putExtra("dataBundle", bundle);
			activity.startActivity(activity.intent);
		}
	}
}
