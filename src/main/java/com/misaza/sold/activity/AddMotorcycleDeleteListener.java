/*
 * Listener for the delete-confirmation dialog on the add-motorcycle-type screen; it reads id,
 * carTypeData, handler, mContext and dialogProgress straight from the activity it holds. "No" only
 * closes the dialog. "Yes" removes the vehicle type, over the network or from local storage, and
 * then closes the dialog in every case.
 */
package com.misaza.sold.activity;

import android.text.TextUtils;

import com.misaza.sold.core.AppApi;
import com.misaza.sold.dialog.DeleteDialog;
import com.misaza.sold.listener.DeleteCarListener;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;

class AddMotorcycleDeleteListener implements DeleteCarListener {
    final AddMotorcycleTypeActivity activity;
    final DeleteDialog dialog;

    AddMotorcycleDeleteListener(AddMotorcycleTypeActivity activity, DeleteDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void no() {
        dialog.dismiss();
    }

    // 已登录且车型有服务端id时走网络删除，否则从本地缓存删除
    @Override
    public void yes() {
        //登陆后
        if (SPUtils.isLosgined()) {
            // An id counts as a server id only when it is non-empty and parses to a number above
            // zero; for example, "0" takes the local branch.
            if (!TextUtils.isEmpty(activity.id) && Integer.parseInt(activity.id) > 0) {
                //网络删除
                activity.dialogProgress.show();
                // The activity is passed as the result callback, so it handles what happens after
                // the request; the progress dialog is shown before the call.
                AppApi.deleteCarType(activity, activity.id, activity);
            } else {
                new KeepCarTypeUtils(activity).delete(activity.carTypeData);
                ToastUtil.showToast(activity.mContext, "删除车型成功");
                // Message 1 is queued on the activity's handler 1000 ms after the toast. The
                // not-logged-in branch below does the same.
                activity.handler.sendEmptyMessageDelayed(1, 1000);
            }

        } else { //未登录状态从本地删除
            new KeepCarTypeUtils(activity).delete(activity.carTypeData);
            ToastUtil.showToast(activity.mContext, "删除车型成功");
            activity.handler.sendEmptyMessageDelayed(1, 1000);
        }
        dialog.dismiss();
    }
}
