/*
 * Reacts after each edit of discount_code_edit on PayOrderActivity in the same way as the
 * deductible watcher. It uses firstNumForCode, couplePrice and codeSelect, and its hint asks to
 * verify the discount code.
 */
package com.misaza.sold.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.misaza.sold.utils.Utils;

class PayOrderDiscountCodeWatcher implements TextWatcher {

	PayOrderDiscountCodeWatcher(PayOrderActivity activity) {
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
		// When the trimmed length equals firstNumForCode, the prices are left untouched once.
		// After that, firstNumForCode is 0, so later edits clear couplePrice.
		if (activity.firstNumForCode == activity.discount_code_edit.getText().toString().trim().length()) {
			activity.firstNumForCode = 0;
		} else {
			activity.discount_code_show.setText("修改后请点击“使用”验证优惠码");
			activity.couplePrice = 0;
			if (activity.codeSelect) {
				activity.mustPayMoney.setText(Utils.formatFloat(activity.orderPrice));
			}
		}
		if (activity.tipBoolean) {
			activity.tipBoolean = false;
			activity.tipShow.setVisibility(View.GONE);
		}

	}

}
