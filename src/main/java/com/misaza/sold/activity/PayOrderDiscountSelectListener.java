/*
 * Applies the choice returned by the discount selection dialog to PayOrderActivity. eventType 1
 * selects red money and eventType 2 selects a bonus entity. Each clears the other flag and calls
 * the matching activity method. Any other type only records maintainAndRedType.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.bean.EventBusForPay;
import com.misaza.sold.dialog.DialogSelectDiscount.MaintenAndRed;
import com.misaza.sold.utils.CheckUtil;

class PayOrderDiscountSelectListener implements MaintenAndRed {

    PayOrderDiscountSelectListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    final PayOrderActivity activity;

    public void handleMaintenAndRed(EventBusForPay eventBusForPay) {
        // Any callback hides an open tip, even when the event turns out to be empty.
        if (activity.tipBoolean) {
            activity.tipBoolean = false;
            activity.tipShow.setVisibility(View.GONE);
        }
        // An event that CheckUtil treats as empty leaves maintainAndRedType and both selection
        // flags unchanged.
        if (!CheckUtil.isEmpty(eventBusForPay)) {
            activity.maintainAndRedType = eventBusForPay.eventType;

            if (activity.maintainAndRedType == 1) {
                activity.boolRedSelect = true;
                activity.boolBaoSelect = false;
                activity.useRedMoney = eventBusForPay.redMoney;
                activity.useRedMoney(activity.useRedMoney, activity.boolRedSelect);

            } else if (activity.maintainAndRedType == 2) {
                activity.userBonusEntity = eventBusForPay.userBonusEntity;
                activity.boolBaoSelect = true;
                activity.boolRedSelect = false;
                activity.useMaintence(activity.userBonusEntity, activity.boolBaoSelect);
            }
        }

    }
}
