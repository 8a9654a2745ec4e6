/*
 * Item-click listener for an AdapterView that keeps a reference to the SelectFourStore screen it
 * was built for, so the click handler can reach that screen.
 */
package com.misaza.sold.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectFourStoreItemClickListener implements AdapterView.OnItemClickListener {
    final SelectFourStore store;

    SelectFourStoreItemClickListener(SelectFourStore store) {
        this.store = store;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
