/*
 * A full-screen popup that dims the screen behind a share panel. A click on the wechat view shares
 * to a friend, a click on wechat_circle shares to the circle, and any other clicked view dismisses
 * the popup. share() fills in content, title, link and image from the bean, with fallbacks for
 * missing values. It uses the ShareUtils overload that also takes a success URL and a WebView only
 * when the bean is a ChildShareBean flagged as successful.
 */
package com.misaza.sold.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.misaza.sold.R;
import com.misaza.sold.bean.ChildShareBean;
import com.misaza.sold.bean.ShareBean;
import com.misaza.sold.utils.ShareUtils;
import com.umeng.socialize.media.UMImage;

/**
 * 分享面板：微信好友 / 微信朋友圈 / 取消。
 * 带 ChildShareBean 且分享成功后要打开页面时，分享成功后 WebView 加载 sucessfulUrl。
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    private final Activity mActivity;
    private final ShareBean shareBean;

    public CustomShareBoard(Activity activity) {
        // The cast picks the ShareBean constructor, because a bare null would match both bean
        // overloads.
        this(activity, (ShareBean) null);
    }

    public CustomShareBoard(Activity activity, ChildShareBean shareBean) {
        // The child bean is stored as a plain ShareBean; share() recovers its extra fields with
        // instanceof.
        this(activity, (ShareBean) shareBean);
    }

    public CustomShareBoard(Activity activity, ShareBean shareBean) {
        super(activity);
        this.mActivity = activity;
        this.shareBean = shareBean;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.custom_board, null);
        rootView.findViewById(R.id.wechat).setOnClickListener(this);
        rootView.findViewById(R.id.wechat_circle).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The ARGB value 0x80000000 is black at about half opacity, covering the whole screen
        // because width and height are MATCH_PARENT.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wechat) {
            share(false);
        } else if (id == R.id.wechat_circle) {
            share(true);
        } else {
            // This branch also catches tv_cancel, since it is the only other registered view.
            dismiss();
        }
    }

    private void share(boolean circle) {
        // Without a bean, content is empty, the title falls back to the app name and the link is
        // null.
        String content = shareBean == null ? "" : shareBean.getContent();
        // An empty bean title also falls back to the app name.
        String title = shareBean == null || TextUtils.isEmpty(shareBean.getTitle())
                ? mActivity.getString(R.string.app_name) : shareBean.getTitle();
        String url = shareBean == null ? null : shareBean.getUrl();
        UMImage image = null;
        if (shareBean instanceof ChildShareBean) {
            image = ((ChildShareBean) shareBean).getImage();
        }
        // The launcher icon is used whenever no bean image exists, including for a ChildShareBean
        // whose image is null.
        if (image == null) {
            image = new UMImage(mActivity, R.drawable.ic_launcher);
        }
        // Only a successful child bean passes its sucessfulUrl and WebView, so that page can be
        // loaded after sharing.
        if (shareBean instanceof ChildShareBean && ((ChildShareBean) shareBean).getIsSucessful()) {
            ChildShareBean child = (ChildShareBean) shareBean;
            if (circle) {
                ShareUtils.shareCircle(mActivity, content, title, url, image, child.getSucessfulUrl(), child.getmWebView());
            } else {
                ShareUtils.shareFriend(mActivity, content, title, url, image, child.getSucessfulUrl(), child.getmWebView());
            }
        } else if (circle) {
            ShareUtils.shareCircle(mActivity, content, title, url, image);
        } else {
            ShareUtils.shareFriend(mActivity, content, title, url, image);
        }
    }
}
