/*
 * Saves the tapped hot city as the user's city and notifies the fragments. The city name and id
 * are stored through SPUtils under myCity and myCityId. A what 1 message then goes to the home
 * fragment's handler and, when that fragment is present, to the activities fragment's handler. The
 * activity then closes.
 */
package com.misaza.sold.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.misaza.sold.fragment.TabActivitiesFragment;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.utils.SPUtils;

class PositioningCityItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    PositioningCityItemClickListener(PositioningSelectCityActivity activity) {
        this.activity = activity;
    }

    final PositioningSelectCityActivity activity;

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        // arg2 indexes hotcity directly, so the list rows must follow the order of that list.
        SPUtils.putString("myCity", activity.setlectBean.hotcity.get(arg2).getCity_name());
        SPUtils.putString("myCityId", activity.setlectBean.hotcity.get(arg2).getId());

        Message msg = new Message();
        msg.what = 1;
        TabHomeFragment.homeFargment.handler.sendMessage(msg);

        // Only the activities fragment is null-checked. homeFargment must already be set when a
        // city is tapped.
        if (TabActivitiesFragment.tabActivitiesFragment != null) {
            Message msg1 = new Message();
            msg1.what = 1;
            TabActivitiesFragment.tabActivitiesFragment.handler.sendMessage(msg1);
        }
        activity.finish();
    }

}
