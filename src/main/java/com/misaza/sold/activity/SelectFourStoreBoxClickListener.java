package com.misaza.sold.activity;

import android.view.View;

/**
 * Click handler for the store screen's status box; it shows the loading state and then reloads the
 * stores through loadStores.
 */
class SelectFourStoreBoxClickListener implements View.OnClickListener {
    final SelectFourStore store;

    SelectFourStoreBoxClickListener(SelectFourStore store) {
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        store.box.showLoading();
        store.loadStores();
    }
}
