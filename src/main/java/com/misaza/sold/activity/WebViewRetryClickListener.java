/*
 * Retry handler for the web screen's offline view. It checks connectivity again and either keeps
 * the error layout with a toast or switches back to the WebView and reloads url.
 */
package com.misaza.sold.activity;

import android.view.View;

import com.misaza.sold.R;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.ToastUtil;

class WebViewRetryClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewRetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //点击重试后重新刷新界面，如果刷新后还无网络，说明手机网络还未恢复正常，可提示用户检验网络
        if (!CommonUtils.isNetworkAvailable(activity)) {
            ToastUtil.showToast(activity.mContext, activity.getResources().getString(R.string.no_connect_network));
            // webView and RelativeLayout1 are toggled as a pair in both branches, so exactly one
            // of them is visible after a retry.
            activity.webView.setVisibility(View.GONE);
            activity.RelativeLayout1.setVisibility(View.VISIBLE);
        } else {
            activity.webView.setVisibility(View.VISIBLE);
            activity.RelativeLayout1.setVisibility(View.GONE);
            // The loading dialog is shown before loadUrl starts the page load.
            activity.loadingDialog.show();
            activity.webView.loadUrl(activity.url);
        }
    }
}
