/*
 * Reacts after each edit of mDeductibleEdit on PayOrderActivity. When the edit does not match
 * firstNumForQuan, it clears codePrice and shows a hint to verify the code again. If
 * boolQuanSelect is set, it also resets the payable amount to orderPrice. An open tip is hidden
 * either way.
 */
package com.misaza.sold.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.misaza.sold.utils.Utils;

class PayOrderDeductibleWatcher implements TextWatcher {

	PayOrderDeductibleWatcher(PayOrderActivity activity) {
		this.activity = activity;
	}

	final PayOrderActivity activity;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// A match between firstNumForQuan and the trimmed text length skips the reset once. The
		// field is then zeroed, so any later edit goes through the reset.
		if (activity.firstNumForQuan == activity.mDeductibleEdit.getText().toString().trim().length()) {
			activity.firstNumForQuan = 0;
		} else {
			activity.di_kou_text_show.setText("修改后请点击“使用”验证抵扣码");
			activity.codePrice = 0;
			if (activity.boolQuanSelect) {

				activity.mustPayMoney.setText(Utils.formatFloat(activity.orderPrice));
			}
		}
		if (activity.tipBoolean) {
			activity.tipBoolean = false;
			activity.tipShow.setVisibility(View.GONE);
		}

	}

}
