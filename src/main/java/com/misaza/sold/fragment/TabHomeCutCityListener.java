/*
 * Handles confirmation in the city-switch dialog. It stores the chosen city's name and id in
 * SPUtils under "myCity" and "myCityId", then posts a message with what set to 1 to the home
 * fragment's handler. The bean must carry a non-null city info.
 */
package com.misaza.sold.fragment;

import android.os.Message;
import android.view.View;

import com.misaza.sold.bean.QueryCityResultBean;
import com.misaza.sold.dialog.CutCityDialog.CutCityDialogListener;
import com.misaza.sold.utils.SPUtils;

class TabHomeCutCityListener implements CutCityDialogListener {
    final TabHomeFragment fragment;
    final QueryCityResultBean bean;

    TabHomeCutCityListener(TabHomeFragment fragment, QueryCityResultBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClickOK(View v) {
        SPUtils.putString("myCity", bean.getCityInfo().getCityName());
        SPUtils.putString("myCityId", bean.getCityInfo().getId());
        // Both values are saved before the message is posted, so the handler's later work sees the
        // new city already stored.
        Message msg = new Message();
        msg.what = 1;
        fragment.handler.sendMessage(msg);

    }
}
