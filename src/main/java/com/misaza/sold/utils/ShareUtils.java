/*
 * Shares text, a link and an image to WeChat chats or Moments through the Umeng social SDK, and
 * shows a custom share board. Each setWx overload registers both WeChat handlers and opens a
 * CustomShareBoard over the calling Activity, keeping it in the static shareBoard. Each share
 * method fills a content object, hands it to the one shared mController and posts it, and its
 * callback shows a result toast and dismisses that stored board. So setWx must run before any
 * share completes, and each new setWx replaces the board that later callbacks dismiss. The WebView
 * overloads also load a follow-up URL after a successful share.
 */
package com.misaza.sold.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;

import com.misaza.api.utils.LogUtils;
import com.misaza.sold.bean.ChildShareBean;
import com.misaza.sold.bean.ShareBean;
import com.misaza.sold.views.CustomShareBoard;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUtils {

    /**
     * A single controller reused by every share; setShareMedia replaces its content each time, so
     * the latest call decides what gets posted.
     */
    static  final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Assigned by setWx and dismissed in every share callback; it stays null until setWx has run
     * once.
     */
    static CustomShareBoard shareBoard;

    public static void setWx(Context context){
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // The first handler targets WeChat chats. The second, marked with setToCircle(true),
        // targets Moments. Both are registered with the SDK before the board is shown.
        wxHandler.addToSocialSDK();
        wxHandler.showCompressToast(false);//不显示错误提示
        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxCircleHandler.showCompressToast(false);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // Casts the context to Activity, so callers must pass an Activity. The board is anchored
        // to the top of the window's decor view and pushed down by the status bar height.
        shareBoard = new CustomShareBoard((Activity) context);
        shareBoard.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, Utils.getStatusBarHeight(context));
    }

    public static void setWx(Context context, ChildShareBean shareBean){
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxHandler.addToSocialSDK();
        wxHandler.showCompressToast(false);//不显示错误提示
        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxCircleHandler.showCompressToast(false);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // Same registration as the no-argument overload; it differs only in passing the
        // ChildShareBean to the board.
        shareBoard = new CustomShareBoard((Activity) context,shareBean);
        shareBoard.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, Utils.getStatusBarHeight(context));
    }
    public static void setWx(Context context, ShareBean shareBean){
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxHandler.addToSocialSDK();
        wxHandler.showCompressToast(false);//不显示错误提示
        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxCircleHandler.showCompressToast(false);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // Same as above, but the board is given a ShareBean.
        shareBoard = new CustomShareBoard((Activity) context,shareBean);
        shareBoard.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, Utils.getStatusBarHeight(context));
    }

    public static void shareCircle(final Context context,String text,String title,String url,UMImage umImage){
        // 设置朋友圈分享的内容
        CircleShareContent circleMedia = new CircleShareContent();
        // TextUtils.isEmpty catches both null and "", so each field is set only when it has
        // content; an empty title or URL leaves that part unset.
        if(!TextUtils.isEmpty(text)){
            circleMedia.setShareContent(text);
        }
        if (!TextUtils.isEmpty(title)) {
            circleMedia.setTitle(title);
        }
        //朋友圈图片分享
        if (umImage != null) {
            circleMedia.setShareImage(umImage);
        }

        if(!TextUtils.isEmpty(url)){
            circleMedia.setTargetUrl(url);
        }
        // 设置朋友圈分享的内容
        mController.setShareMedia(circleMedia);
        // Turns off the SDK's own toast, so the callback's toast is the only result message.
        mController.getConfig().closeToast();
        mController.postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE,  new SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode,
                                   SocializeEntity entity) {
                // Only status code 200 counts as success; any other code shows the failure toast.
                // The board is dismissed in both cases.
                if (eCode == 200) {
                    ToastUtil.showToast(context, "分享成功");
                } else {
                    ToastUtil.showToast(context, "分享失败");
                }
                // Relies on shareBoard having been set by setWx; if it is null, this line throws
                // NullPointerException.
                shareBoard.dismiss();
            }
        });
    }
    public static void shareCircle(final Context context, String text, String title, String url, UMImage umImage,final String success_url,final WebView webView){
        // 设置朋友圈分享的内容
        CircleShareContent circleMedia = new CircleShareContent();
        if(!TextUtils.isEmpty(text)){
            circleMedia.setShareContent(text);
        }
        if (!TextUtils.isEmpty(title)) {
            circleMedia.setTitle(title);
        }
        //朋友圈图片分享
        if (umImage != null) {
            circleMedia.setShareImage(umImage);
        }
        // The link is set only when present, so a share without a URL posts just the text, title
        // and image.
        if(!TextUtils.isEmpty(url)){
            circleMedia.setTargetUrl(url);
        }
        // 设置朋友圈分享的内容
        mController.setShareMedia(circleMedia);
        mController.getConfig().closeToast();
        mController.postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE,  new SnsPostListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                if (eCode == 200) {
                    ToastUtil.showToast(context, "分享成功");
                    // Only on success is the WebView sent to success_url; a failed share leaves
                    // the page as it is.
                    webView.loadUrl(success_url);
                } else {
                    ToastUtil.showToast(context, "分享失败");
                }
                shareBoard.dismiss();
            }
        });
    }

    /**
     * Same flow as the first shareCircle, but posts WeiXinShareContent to SHARE_MEDIA.WEIXIN, the
     * chat platform, instead of Moments.
     */
    public static void shareFriend(final Context context, String text, String title, String url, UMImage umImage){
        // 设置微信好友分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        if(!TextUtils.isEmpty(text)){
            weixinContent.setShareContent(text);
        }
        if (!TextUtils.isEmpty(title)) {
            weixinContent.setTitle(title);
        }
        if(!TextUtils.isEmpty(url)){
            weixinContent.setTargetUrl(url);
        }
        // Logs the target URL even when it is null or empty and so was not set on the content.
        LogUtils.i("确实是setUrl了"+url);
        //微信朋友图片分享
        if (umImage != null) {
            weixinContent.setShareImage(umImage);
        }
        mController.setShareMedia(weixinContent);
        mController.getConfig().closeToast();
        mController.postShare(context, SHARE_MEDIA.WEIXIN,  new SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode,
                                   SocializeEntity entity) {
                if (eCode == 200) {
                    ToastUtil.showToast(context, "分享成功");
                } else {
                    ToastUtil.showToast(context, "分享失败");
                }
                shareBoard.dismiss();
            }
        });
    }

    /**
     * Combines shareFriend with the success redirect used by the WebView overload of shareCircle:
     * successfulUrl is loaded only when the result code is 200.
     */
    public static void shareFriend(final Context context, String text, String title, String url, UMImage umImage, final String successfulUrl, final WebView webView){

        // 设置微信好友分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        if(!TextUtils.isEmpty(text)){
            weixinContent.setShareContent(text);
        }
        if (!TextUtils.isEmpty(title)) {
            weixinContent.setTitle(title);
        }
        if(!TextUtils.isEmpty(url)){
            weixinContent.setTargetUrl(url);
        }
        LogUtils.i("确实是setUrl了"+url);
        //微信朋友图片分享
        if (umImage != null) {
            weixinContent.setShareImage(umImage);
        }
        mController.setShareMedia(weixinContent);
        mController.getConfig().closeToast();
        mController.postShare(context, SHARE_MEDIA.WEIXIN,  new SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode,
                                   SocializeEntity entity) {
                if (eCode == 200) {
                    ToastUtil.showToast(context, "分享成功");
                    webView.loadUrl(successfulUrl);
                } else {
                    ToastUtil.showToast(context, "分享失败");
                }
                shareBoard.dismiss();
            }
        });


    }
}
