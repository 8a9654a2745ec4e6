/*
 * Keeps the amount field of DialogSelectDiscount in a plain decimal form and has the dialog
 * recheck the amount after every edit.
 */
package com.misaza.sold.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class DiscountTextWatcher implements TextWatcher {

    final DialogSelectDiscount dialog;

    DiscountTextWatcher(DialogSelectDiscount dialog) {
        this.dialog = dialog;
    }

    public void afterTextChanged(Editable editable) {
            dialog.validateAmount();
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 小数点后最多保留两位
        if (s.toString().contains(".")) {
            // Counts the digits after the point: for "12.345" that is 6 - 1 - 2 = 3, so the text
            // is cut to "12.34"; each setText fires this watcher again.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                dialog.amountEdit.setText(s);
                dialog.amountEdit.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            dialog.amountEdit.setText(s);
            dialog.amountEdit.setSelection(2);
        }

        // A leading zero may only be followed by a point: "05" is reset to "0", while "0.5" is
        // kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                dialog.amountEdit.setText(s.subSequence(0, 1));
                dialog.amountEdit.setSelection(1);
                return;
            }
        }
    }
}
