/*
 * On click, marks the home fragment as on its first load and shows its loading layout. It then
 * sends the home content request again with the fragment's stored car JSON, and the fragment
 * receives the result.
 */
package com.misaza.sold.fragment;

import android.view.View;

import com.misaza.sold.core.AppApi;

class TabHomeRetryClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    TabHomeRetryClickListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.firstInto = true;
        fragment.boxShowLoadingLayout();
        AppApi.homeContent(fragment.activity, fragment.carJson, fragment);
    }
}
