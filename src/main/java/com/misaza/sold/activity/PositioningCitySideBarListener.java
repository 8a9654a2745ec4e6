/*
 * Scrolls the city list to the first city of the letter touched on the side bar.
 */
package com.misaza.sold.activity;

import com.misaza.sold.views.SideBar.OnTouchingLetterChangedListener;

class PositioningCitySideBarListener implements OnTouchingLetterChangedListener {
    PositioningCitySideBarListener(PositioningSelectCityActivity activity) {
        this.activity = activity;
    }

    final PositioningSelectCityActivity activity;

    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        // -1 means no city starts with that letter, so the list is left where it is.
        if (position != -1) {
            activity.lv_city_type.setSelection(position);
        }
    }

}
