package com.misaza.sold.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the phone field and updates the clear-number button and the get-code button as the user
 * types; only onTextChanged does any work.
 */
class SubmitOrderPhoneTextWatcher implements TextWatcher {
    final SubmitOrder order;

    SubmitOrderPhoneTextWatcher(SubmitOrder order) {
        this.order = order;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from the field itself and trimmed, so leading or trailing spaces count
        // neither toward emptiness nor toward the length check.
        String phone = order.login_phone_.getText().toString().trim();
        if (!TextUtils.isEmpty(phone))
            order.delete_number_.setVisibility(View.VISIBLE);
        else order.delete_number_.setVisibility(View.GONE);
        // Exactly 11 characters enables the get-code button and gives it the highlight colour; any
        // other length greys it out and disables clicks, so 10 digits, for example, stays
        // disabled.
        if (phone.length() == 11) {
            order.get_code_.setClickable(true);
            order.get_code_.setTextColor(Color.parseColor("#ff5621"));
        } else {
            order.get_code_.setTextColor(Color.parseColor("#999999"));
            order.get_code_.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
