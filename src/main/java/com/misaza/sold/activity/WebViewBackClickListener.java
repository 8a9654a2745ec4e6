package com.misaza.sold.activity;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;

/**
 * Back-button handler for the web screen. It first steps back through the WebView history and
 * leaves the screen only when there is no earlier page.
 */
class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            //从支付成功页面返回主页
            if (activity.isFromSuccess || activity.inApp) {
                // When isFromSuccess or inApp is set, the screen opens the home tab screen with
                // index "0" before finishing, instead of only finishing.
                Intent intent = new Intent(activity, HomeBottomTabFragmentActivity.class);
                intent.putExtra("index", "0");
                activity.startActivity(intent);
                activity.finish();
                activity.removeCookies();
            } else activity.finish();
            // Cookies are removed on both exit paths.
            activity.removeCookies();
        }
    }
}
