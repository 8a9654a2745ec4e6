/*
 * Checks the motorcycle mileage after each edit of the activity's etMileage field. If the value is
 * over 600000 it shows a toast. It then calls addOrAmendCar on the activity whether or not the
 * warning appeared.
 */
package com.misaza.sold.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.misaza.sold.R;
import com.misaza.sold.utils.ToastUtil;

class AddMotorcycleMileageWatcher implements TextWatcher {

	AddMotorcycleMileageWatcher(AddMotorcycleTypeActivity activity) {
		this.activity = activity;
	}

	final AddMotorcycleTypeActivity activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

		// The text is read from etMileage itself rather than from s. An empty field skips the
		// limit check, so 600001 shows the toast and 600000 does not.
		String comp_name = activity.etMileage.getText().toString();
		if (!TextUtils.isEmpty(comp_name) && Integer.parseInt(comp_name)> 600000) {
			ToastUtil.showToast(activity.getApplication(), activity.getString(R.string.add_user_car_mie_error));
		}
	
		activity.addOrAmendCar();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
