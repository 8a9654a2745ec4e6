/*
 * Reloads a home-tab fragment's content in response to numbered messages. Each handled code clears
 * firstInto, runs updataCarJson and then calls AppApi.homeContent with the fragment's carJson,
 * passing the fragment itself as the last argument.
 */
package com.misaza.sold.fragment;

import android.os.Handler;
import android.os.Message;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;

import java.lang.ref.WeakReference;

class TabHomeFragmentTcHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep the fragment alive; once it is collected,
     * messages are dropped.
     */
    WeakReference<TabHomeFragment> mActivityReference;

    TabHomeFragmentTcHandler(TabHomeFragment fragment) {
        mActivityReference = new WeakReference<TabHomeFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        final TabHomeFragment activity = mActivityReference.get();
        if (activity != null) {
            switch (msg.what) {
                // Code 1 also copies the saved myCity value into both city labels and sets
                // isBackFromCity. Code 2 reloads without showing the loading layout, and any other
                // code is ignored.
                case 1:
                    activity.tv_city.setText(SPUtils.getString("myCity", ""));
                    activity.top_tv_city.setText(SPUtils.getString("myCity", ""));
                    activity.firstInto = false;
                    activity.showLoadingLayout();
                    activity.updataCarJson();
                    activity.isBackFromCity = true;
                    AppApi.homeContent(activity.getActivity(), activity.carJson, activity);
                    break;
                case 2:
                    activity.firstInto = false;
                    activity.updataCarJson();
                    AppApi.homeContent(activity.getActivity(), activity.carJson, activity);
                    break;
                case 3:
                    activity.firstInto = false;
                    activity.showLoadingLayout();
                    activity.updataCarJson();
                    AppApi.homeContent(activity.getActivity(), activity.carJson, activity);
                    break;
            }
        }
    }
}
