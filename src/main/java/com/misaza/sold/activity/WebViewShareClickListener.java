/*
 * Builds a fresh ShareBean from the activity's homeShareBean and hands it to ShareUtils.setWx
 * together with the activity, logging each field it copies. When is99Kill is set, it first records
 * the Umeng event 99_share.
 */
package com.misaza.sold.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.misaza.api.utils.LogUtils;
import com.misaza.sold.bean.ShareBean;
import com.misaza.sold.utils.ShareUtils;
import com.umeng.analytics.MobclickAgent;

class WebViewShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.is99Kill) {
            MobclickAgent.onEvent(activity, "99_share");
        }
        ShareBean shareBean = new ShareBean();
        if (!TextUtils.isEmpty(activity.homeShareBean.getContent())) {
            shareBean.setContent(activity.homeShareBean.getContent());
            LogUtils.i("webview---content---" + activity.homeShareBean.getContent());
        } else shareBean.setContent(" ");
        if (!TextUtils.isEmpty(activity.homeShareBean.getTitle())) {
            shareBean.setTitle(activity.homeShareBean.getTitle());
            LogUtils.i("webview---title---" + activity.homeShareBean.getTitle());
        }
        if (!TextUtils.isEmpty(activity.homeShareBean.getUrl())) {
            shareBean.setUrl(activity.homeShareBean.getUrl());
            LogUtils.i("webview---url---" + activity.homeShareBean.getUrl());
        }
        if (!TextUtils.isEmpty(activity.homeShareBean.getPicUrl())) {
            shareBean.setPicUrl(activity.homeShareBean.getPicUrl());
            LogUtils.i("webview---pic---" + activity.homeShareBean.getPicUrl());
            // The id of the share data is logged only in the branch where a picture URL is
            // present.
            Log.i("share", activity.homeShareBean.getId());
        }
        // Only the fields copied above are set on the new bean; the rest keep ShareBean's own
        // defaults.
        ShareUtils.setWx(activity, shareBean);
    }
}
