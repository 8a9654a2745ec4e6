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
    private void registerClient(Context paramContext) {
        String str1 = SPUtils.getString("push_client_id", null);
        String str2 = SPUtils.getString("user_id", "");
        String str3 = SPUtils.getString("user_phone", "");
        LogUtils.d("dev-->clientId:" + str1 + ";userid:" + str2);
        if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2)))
            AppApi.uploadClientId(paramContext, this, str2, str1, str3);
    }

    public void onError(AppApi.Action paramAction, Object paramObject) {
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        Bundle localBundle = paramIntent.getExtras();
        LogUtils.e("GetuiSdkDemoonReceive() action=" + localBundle.getInt("action"));
        switch (localBundle.getInt("action")) {
            case 10001:
                PushManager.handlePushData(paramContext, localBundle);
                break;
            case 10002:
                String str = localBundle.getString("clientid");
                LogUtils.e("cid==" + str);
                if (!TextUtils.isEmpty(str))
                    PushUtils.setinitialize(paramContext, true);
                SPUtils.putString("push_client_id", str);
                registerClient(paramContext);
                break;
            default:
                break;
        }
    }

    public void onSuccess(AppApi.Action paramAction, Object paramObject) {
    }
}
