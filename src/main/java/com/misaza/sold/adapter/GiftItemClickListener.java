/*
 * Opens WebViewActivity for the gift at a captured position. It passes the URL and title in a
 * Bundle. Before starting the activity it tells the adapter's listener to dismiss.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.utils.Utils;

class GiftItemClickListener implements android.view.View.OnClickListener {
    final int position;
    final GiftDataAdapter adapter;

    GiftItemClickListener(GiftDataAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Both the URL and the name must be non-empty. If either is null or empty, the tap does
        // nothing, so the listener is not dismissed and no page opens.
        if (!TextUtils.isEmpty(adapter.gifts.get(position).getUrl())
                && !TextUtils.isEmpty(adapter.gifts.get(position).getName())) {
            Intent intent = new Intent(adapter.context, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The raw URL goes through Utils.AddUrlExtra with the flag true, and the result is
            // stored under myUrl.
            bundle.putString("myUrl", Utils.AddUrlExtra(adapter.context, adapter.gifts.get(position).getUrl(), true));
            bundle.putString("title", adapter.gifts.get(position).getName());
            intent.putExtras(bundle);
            // diss runs before startActivity, so the dismissal happens in the same click, just
            // before the web page is launched.
            adapter.listener.diss();
            adapter.context.startActivity(intent);
        }
    }
}
