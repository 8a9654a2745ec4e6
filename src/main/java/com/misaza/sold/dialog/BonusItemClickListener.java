/*
 * Toggles which bonus row of a DialogSelectDiscount is chosen, writing the choice straight into
 * the dialog's shared fields (selectedIndex, bonusSelected, noneSelected, selectedBonus) and then
 * refreshing its adapter.
 */
package com.misaza.sold.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.misaza.sold.R;

class BonusItemClickListener implements AdapterView.OnItemClickListener {
    final DialogSelectDiscount dialog;

    BonusItemClickListener(DialogSelectDiscount dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already selected turns the bonus off but keeps selectedIndex, so
        // a later tap on that row selects it again.
        if (position == dialog.selectedIndex && dialog.bonusSelected) {
            dialog.bonusSelected = false;
            dialog.bonusList.get(dialog.selectedIndex).setBoolSelect(false);
            dialog.adapter.notifyDataSetChanged();
            dialog.selectedBonus = null;
        } else {
            dialog.bonusSelected = true;
            dialog.noneSelected = false;
            dialog.noneCheckBox.setImageResource(R.drawable.ic_checkbox);
            // The old row is cleared before the new one is set, so selectedIndex must already be a
            // valid index into bonusList on the first tap.
            dialog.bonusList.get(dialog.selectedIndex).setBoolSelect(false);
            dialog.bonusList.get(position).setBoolSelect(true);
            dialog.selectedBonus = dialog.bonusList.get(position);
            dialog.selectedIndex = position;
            dialog.adapter.notifyDataSetChanged();
        }
    }
}
