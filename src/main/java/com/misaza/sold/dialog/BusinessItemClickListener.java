/*
 * Handles a tap in DialogSelectBusiness: it moves the selection flag to the tapped row, posts the
 * choice on the default EventBus and closes the dialog.
 */
package com.misaza.sold.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.misaza.sold.bean.EventSelectBusiness;

import de.greenrobot.event.EventBus;

class BusinessItemClickListener implements AdapterView.OnItemClickListener {
    final DialogSelectBusiness dialog;

    BusinessItemClickListener(DialogSelectBusiness dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.businessList.get(dialog.selectedPosition).setBoolSelect(false);
        dialog.businessList.get(position).setBoolSelect(true);
        // pendingIndex holds the business id, not the list position; the posted event carries both
        // the item and its position.
        dialog.pendingIndex = dialog.businessList.get(position).getId();
        dialog.selectedPosition = (position);
        dialog.adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EventSelectBusiness(dialog.businessList.get(dialog.selectedPosition), dialog.selectedPosition));
        dialog.cancel();
    }
}
