/*
 * Handles push broadcasts by the integer "action" extra in the intent bundle. One code passes the
 * whole bundle to PushManager. Another code carries a client id, which is saved to SPUtils and
 * then uploaded through AppApi together with the stored user id and phone. The receiver is its own
 * listener for that upload, and its callbacks do nothing.
 */
package com.misaza.sold.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.misaza.api.utils.LogUtils;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.PushManager;
import com.misaza.sold.utils.PushUtils;
import com.misaza.sold.utils.SPUtils;

public class PushMisaZaReceiver extends BroadcastReceiver implements ApiRequestListener {
    public static StringBuilder logBuilder = new StringBuilder();

    // Uploads the stored push client id once both it and the user id are known.
    private void registerClient(Context context) {
        String clientId = SPUtils.getString("push_client_id", null);
        String userId = SPUtils.getString("user_id", "");
        String userPhone = SPUtils.getString("user_phone", "");
        LogUtils.d("dev-->clientId:" + clientId + ";userid:" + userId);
        // The upload happens only when both ids are non-empty; the phone may be empty. An unsaved
        // client id reads as null, which TextUtils.isEmpty counts as empty, so nothing is sent.
        if ((!TextUtils.isEmpty(clientId)) && (!TextUtils.isEmpty(userId)))
            AppApi.uploadClientId(context, this, userId, clientId, userPhone);
    }

    public void onError(AppApi.Action action, Object obj) {
    }

    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.e("GetuiSdkDemoonReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case 10001:
                PushManager.handlePushData(context, bundle);
                break;
            case 10002:
                String clientId = bundle.getString("clientid");
                LogUtils.e("cid==" + clientId);
                // Initialization is flagged only for a non-empty id, but the id is saved either
                // way.
                if (!TextUtils.isEmpty(clientId))
                    PushUtils.setinitialize(context, true);
                // Saved before registerClient runs, because that method reads the id back from
                // SPUtils rather than taking it as a parameter.
                SPUtils.putString("push_client_id", clientId);
                registerClient(context);
                break;
            default:
                break;
        }
    }

    public void onSuccess(AppApi.Action action, Object obj) {
    }
}
