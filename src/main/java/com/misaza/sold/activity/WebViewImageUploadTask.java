/*
 * Loads an image from a Uri, compresses it, and stores it as base64 with the activity's current
 * index in the activity's imgInfo. It then has the WebView call the page's androidImgUpload
 * function, so the page runs only after imgInfo is filled.
 */
package com.misaza.sold.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.misaza.sold.utils.CompressBitmap;
import com.misaza.sold.utils.ReadImgToBinary2;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewImageUploadTask implements Runnable {
    final WebViewActivity activity;
    final Uri uri;

    WebViewImageUploadTask(WebViewActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        String url;
        if (uri.toString().startsWith("file:")) {
            url = uri.toString().replace("file://", "");
        } else {
            url = activity.uriToString(uri);
        }
        Log.e("TAGGGG", url);
        final Bitmap bitmap = CompressBitmap.getimage(url);
        // Each run replaces imgInfo with a new object, so earlier image data is dropped.
        activity.imgInfo = new JSONObject();
        try {
            String base64 = ReadImgToBinary2.imgToBase64(
                    null,
                    bitmap, null);

            activity.imgInfo.put("base64", base64);
            activity.imgInfo.put("index", activity.number);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // loadUrl is posted to the WebView's own thread and runs after imgInfo has been set.
        activity.webView.post(new Runnable() {

            @Override
            public void run() {
                activity.webView.loadUrl("javascript:androidImgUpload()");
            }
        });
    }
}
