/*
 * Shows a call dialog for the store at a fixed index in the adapter's businesses list. The index
 * is captured when the listener is built, so the list must still hold that index when the click
 * happens.
 */
package com.misaza.sold.adapter;

import android.text.TextUtils;
import android.view.View;

import com.misaza.sold.R;
import com.misaza.sold.dialog.CallServiceDialog;

class CallStoreClickListener implements View.OnClickListener {
    final int position;
    final GlassFilmStoreAdapter adapter;

    CallStoreClickListener(GlassFilmStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // If the phone is null or empty, TextUtils.isEmpty is true and the click does nothing.
        if (!TextUtils.isEmpty(adapter.businesses.get(position).getPhone())) {
            new CallServiceDialog(adapter.context,
                    R.style.CallServiceDialog,
                    adapter.businesses.get(position).getPhone()).show();
        }
    }
}
