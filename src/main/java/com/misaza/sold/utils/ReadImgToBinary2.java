/*
 * Encodes a bitmap, or an image file decoded when no bitmap is given, as a Base64 string.
 */
package com.misaza.sold.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转成Base64字符串(上传给H5页面)
 */
public class ReadImgToBinary2 {

    /**
     * @param imgPath   图片路径，bitmap为null时从该路径读取
     * @param bitmap    图片
     * @param imgFormat 图片格式："png" 时按PNG编码，否则按JPEG
     * @return Base64字符串，没有图片时为null
     */
    public static String imgToBase64(String imgPath, Bitmap bitmap, String imgFormat) {
        // A bitmap that is passed in wins over the path; the file is decoded only when bitmap is
        // null and the path is non-empty, and a file that cannot be decoded leads to the null
        // return.
        if (bitmap == null && imgPath != null && imgPath.length() > 0) {
            bitmap = BitmapFactory.decodeFile(imgPath);
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; PNG is lossless and ignores the quality value.
        bitmap.compress("png".equalsIgnoreCase(imgFormat) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                100, out);
        // Base64.DEFAULT wraps its output, so the returned string contains line breaks every 76
        // characters.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
