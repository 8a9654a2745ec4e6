/*
 * Chains Tools.compressImageFromFile and Tools.compressImage; the second step runs only when the
 * first one returns a bitmap.
 */
package com.misaza.sold.utils;

import android.graphics.Bitmap;

/**
 * 图片压缩：先按比例缩小尺寸，再按质量压缩（Tools中的两步）
 */
public class CompressBitmap {

    /**
     * 按路径读取图片并压缩
     *
     * @param srcPath 图片路径
     * @return 压缩后的图片，读取失败时为null
     */
    public static Bitmap getimage(String srcPath) {
        Bitmap bitmap = Tools.compressImageFromFile(srcPath);
        return bitmap == null ? null : Tools.compressImage(bitmap);
    }
}
