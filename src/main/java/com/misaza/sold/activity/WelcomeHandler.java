/*
 * Handler for the welcome screen. On message 10 it opens the home tab screen and finishes the
 * welcome activity; it ignores any other message.
 */
package com.misaza.sold.activity;

import android.os.Handler;
import android.os.Message;

import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.SPUtils;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // With no saved city, it first stores 北京 with city id "10" as the default, so
                // myCity and myCityId are set before the home screen opens; otherwise it goes
                // straight to the same screen.
                if (SPUtils.getString("myCity", "").equals("")) {

                    SPUtils.putString("myCity", "北京");
                    SPUtils.putString("myCityId", "10");
                    activity.jumpToActivity(HomeBottomTabFragmentActivity.class);

                } else {
                    activity.jumpToActivity(HomeBottomTabFragmentActivity.class);
                }
                activity.finish();
                break;
            default:
                break;
        }
    }
}
