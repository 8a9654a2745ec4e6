package com.misaza.api.bitmap.callback;

import android.view.View;

/**
 * 图片加载结果回调 (本应用只把它当参数类型用, 没有地方创建)
 */
public abstract class BitmapLoadCallBack<T extends View> {
}
