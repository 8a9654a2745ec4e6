/*
 * Static helpers for one Android app. They cover app shutdown, image decoding, scaling,
 * compression, rotation and saving to the cache directory, turning server link strings into a
 * CommonBean and opening the matching screen, mapping sort and distance labels to ids, and lenient
 * text-to-number parsing. Two static fields hold shared state: the cached thread pool
 * executorService and lastClickTime, which isFastDoubleClick reads and writes. Images that are
 * saved go through compressImageFromFile and then the private saveBitmap(Context, Bitmap). The two
 * link parsers fill a CommonBean one key at a time, then pick an activity class from a number
 * code, and start nothing when no class matches.
 */
package com.misaza.sold.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.Location;
import android.media.ExifInterface;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.AppUtils.StorageFile;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.activity.BrandCarHourVouchers;
import com.misaza.sold.activity.GlassFilmDetailActivity;
import com.misaza.sold.activity.GlassListActivity;
import com.misaza.sold.activity.HourVouchersDetail;
import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.activity.OrderDetailPadActivity;
import com.misaza.sold.activity.SubmitOrder;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tools {
    /**
     * 额外创建一个线程池类,用以加载非UI主线程的相关任务
     */
    public static ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Shuts the whole app down in a fixed order: it releases listeners and services, empties the
     * activity stacks, brings up the home screen and finally ends the process. submit returns at
     * once, so the cookie removal runs on a pool thread at the same time as the rest of this
     * method.
     */
    public static void appExit(final Activity from) {
        //添加一个非UI线程的任务到线程池中.由线程池加载
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                App.getInstance().removeCookieStore();
            }
        });
        // These teardown calls come before the process ends, because nothing after the kill will
        // run.
        BLocationStation.getInstance(App.getInstance()).unRegisterLocationListener();
        MobclickAgent.onKillProcess(from);
        PushUtils.setinitialize(from, false);
        ActivitiesManager.getInstance().popAllActivities();
        App.finishAllActivities();
        // The HOME intent brings the launcher to the front, so the user sees the home screen, not
        // a blank task, when the process dies.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivity(i);
        // Build.VERSION.SDK is the API level as text, so parseInt turns "8" into 8. From level 8
        // up the process kills itself by pid; below that, restartPackage on ActivityManager stops
        // the package.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            ActivityManager am = (ActivityManager) from.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(from.getPackageName());
        }
    }

    /**
     * Needs options filled by a bounds-only decode. It returns 1 when both sides fit. Otherwise it
     * divides the shorter side by its matching target and rounds. A portrait 3000x4000 image
     * against 480x800 gives round(3000/480) = round(6.25) = 6. A landscape 1000x300 image gives
     * round(300/800) = 0, and BitmapFactory treats any value below 1 as 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /*
    压缩图片到200KB以内
     */
    static Bitmap compressImage(Bitmap image) {

        // The first encode is at quality 100. Each later pass clears the buffer and encodes again
        // 10 points lower, until the size in whole kilobytes is at most 200.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Integer division truncates, so any buffer up to 200*1024+1023 bytes stops the loop. For
        // example, 205,000 bytes gives 200.
        while (baos.toByteArray().length / 1024 > 200) {    //循环判断如果压缩后图片是否大于200kb,大于继续压缩

            options -= 10;//每次都减少10
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        // The JPEG bytes are decoded back into a new Bitmap, so the result carries the artifacts
        // of the chosen quality. The input bitmap is neither changed nor recycled here.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /*
    压缩图片
    @param srcPath  路径
     */
    static Bitmap compressImageFromFile(String srcPath) {
        // First pass: with inJustDecodeBounds set, decodeFile only fills outWidth and outHeight
        // and returns no bitmap. The flag is cleared before the real decode.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        //此时返回bm为空
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;//be=1表示不缩放
        // The scale factor fits a 480x800 box and is truncated. A 2000-wide landscape image gets
        // 2000/480 = 4. A 3000-tall portrait image gets 3000/800 = 3. Square images (w == h) match
        // neither branch and keep factor 1, whatever their size.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        newOpts.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    public static void delectDownloadApk(final Context context) {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    /**
     * Full-width brackets are first turned into ASCII ones, so the next two replaces remove both
     * kinds. "A（B）(C)" becomes "ABC". str must not be null.
     */
    public static String deleteBrackets(String str) {
        str = str.replace("（", "(");
        str = str.replace("）", ")");
        str = str.replace("(", "");
        str = str.replace(")", "");
        return str;
    }

    /**
     * 格式化距离
     *
     * @param distance
     * @return
     */
    public static String formatDistance(String distance) {
        // isNull treats null, blank, "null" and "0" alike, and each of them gives "0m".
        double d;
        if (isNull(distance)) {
            distance = "0";
        }
        try {
            d = Double.parseDouble(distance);
            // At 1000 or more, the value is divided by 1000 and the text is cut one digit after
            // the point, with no rounding: 1234 becomes "1.234", then "1.2km", and 1000 becomes
            // "1.0km". Values below 1000 are returned as given, plus "m": "850" becomes "850m".
            // Text that cannot be parsed also just gets "m" added.
            if (d >= 1000) {
                String str = d / 1000 + "";
                if (str.indexOf(".") > 0) {
                    int index = str.indexOf(".") + 2;
                    str = str.substring(0, index);
                }
                distance = str;
                return distance + "km";
            }
        } catch (NumberFormatException e) {
        }

        return distance + "m";

    }

    public static final String fullLocation(String location) {
        return "当前:" + location;
    }

    /**
     * Joins district, township, street and number into one string with no separators. A null
     * address gives "". Any null part returned by a getter is written as the text "null" by
     * StringBuffer.append.
     */
    public static String formatLocation(RegeocodeAddress address) {


        StringBuffer sb = new StringBuffer();
        if (address != null) {
            sb.append(address.getDistrict()).append(address.getTownship());
            if (address.getStreetNumber() != null) {
                sb.append(address.getStreetNumber().getStreet()).append(address.getStreetNumber().getNumber());
            }
        }
        return sb.toString();

    }

    /**
     * urlString is read as a local file path. The file is decoded in two passes, bounds first and
     * then downsampled toward 480x800 with calculateInSampleSize. compressImage then brings the
     * result within 200 KB as JPEG.
     */
    public static Bitmap getBitmap(String urlString) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(urlString, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(urlString, options);
        bitmap = compressImage(bitmap);
        return bitmap;
    }

    /**
     * valueOfInt maps null or "" to 0 and unparsable text to 1. So null gives the default label,
     * while text like "abc" gives the label for case 1.
     */
    public static String getCategory(String category) {
        String categoryStr = "其他";
        switch (valueOfInt(category)) {
            case 1:
                categoryStr = "本地生活";
                break;
            case 2:
                categoryStr = "购买";
                break;
            case 3:
                categoryStr = "抽奖";
                break;
            case 4:
                categoryStr = "优惠券";
                break;
        }
        return categoryStr;
    }

    /**
     * Returns the text before the first "###": "2###Shop" gives "2". With no "###", indexOf
     * returns -1 and substring throws. A null input throws too. Both are caught and give the
     * default label.
     */
    public static String getCategoryStr(String typeAndName) {
        String name = "其他";
        try {
            name = typeAndName.substring(0, typeAndName.indexOf("###"));
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * value / densityDpi gives inches, and this is then multiplied by 2.45. 480 px at 480 dpi
     * gives 2.45.
     */
    public static double getCmFromPx(Context context, int value) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();//本地
        double density = dm.densityDpi;
        double cm = value / density * 2.45d;
        return cm;
    }

    /**
     * 获取距离
     *
     * @param distance 获取距离
     * @return L
     */
    public final static String getDistanceID(String distance) {
        // Maps the distance filter labels to metre strings. Null, blank, "0" (see isNull) and any
        // label not listed all give "3000".
        if (isNull(distance)) {
            distance = "3000";
        } else if (distance.equals("1千米")) {
            distance = "1000";
        } else if (distance.equals("3千米")) {
            distance = "3000";
        } else if (distance.equals("5千米")) {
            distance = "5000";
        } else if (distance.equals("10千米")) {
            distance = "10000";
        } else if (distance.equals("全城")) {
            distance = "50000";
        } else {
            //缺省距离
            distance = "3000";
        }
        return distance;
    }

    /**
     * Returns Build.VERSION.SDK_INT, the int API level of the device.
     */
    public static int getPhoneAndroidSDK() {

        int version = 0;
        try {
            version = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Reads the EXIF orientation tag and maps the three plain rotation tags to 90, 180 and 270
     * degrees. Every other tag value, including mirrored ones, and any IOException while reading
     * give 0. The result is meant for rotationBitmap.
     */
    public static int getRotation(String path) {
        // 判断照片旋转角度
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    public final static String getSortID(String sort) {
        String result = "";
        // Two popularity and sales labels both map to "2", so getSortName("2") gives back only the
        // first of them. The round trip does not hold for the sales label. Empty input and unknown
        // labels give "4".
        if (isNull(sort)) {
            result = "4";
        } else {
            if (sort.equals("最新发布")) {
                result = "1";
            } else if (sort.equals("人气最高")) {
                result = "2";
            } else if (sort.equals("销量最高")) {
                result = "2";
            } else if (sort.equals("价格最低")) {
                result = "3";
            } else if (sort.equals("智能排序")) {
                result = "4";
            } else if (sort.equals("离我最近")) {
                result = "5";
            } else if (sort.equals("价格最高")) {
                result = "6";
            } else {
                //缺省为智能排序
                result = "4";
            }
        }
        return result;
    }

    /**
     * 获取排序名称
     *
     * @param sort ID
     * @return name
     */
    public final static String getSortName(String sort) {
        String result = "";
        // Null, blank, "0" and unparsable ids all end up as sortId 0, which takes the default
        // case, the same label as id 4.
        if (isNull(sort)) {
            sort = "0";
        }

        int sortId = 0;
        try {
            sortId = Integer.parseInt(sort);
        } catch (NumberFormatException e) {

        }
        switch (sortId) {
            case 1:
                result = "最新发布";
                break;
            case 2:
                result = "人气最高";
                break;
            case 3:
                result = "价格最低";
                break;
            case 4:
                result = "智能排序";
                break;
            case 5:
                result = "离我最近";
                break;
            case 6:
                result = "价格最高";
                break;
            default:
                result = "智能排序";
                break;
        }
        return result;
    }

    /**
     * Returns the text after the first "###": "2###Shop" gives "Shop". With no "###", indexOf
     * gives -1, so the start index becomes 2 and the input from its third character on is
     * returned, with no exception. "Shop" gives "op". A null input throws, is caught, and gives
     * the default label.
     */
    public static String getSpName(String typeAndName) {
        String name = "商家名称";
        try {
            name = typeAndName.substring(typeAndName.indexOf("###") + 3, typeAndName.length());
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Returns the DHCP gateway from the Wi-Fi connection as a dotted IPv4 string, and "" when
     * Wi-Fi is off. Formatter.formatIpAddress reads the int in the byte order that DhcpInfo uses.
     */
    public static String getWifiGateWay(Context context) {
        WifiManager wifiMgr = (WifiManager) context
                .getSystemService(context.WIFI_SERVICE);

        if (wifiMgr.isWifiEnabled()) {
            DhcpInfo info = wifiMgr.getDhcpInfo();
            return Formatter.formatIpAddress(info.gateway);
        } else {
            return "";
        }
    }

    /**
     * 获取系统顶部整体位置，包括通知栏和标题栏的高度
     *
     * @return
     */
    public static int getstatusBarAndtitleBarHeight(Activity activity) {

        // The top of the content view in window coordinates equals the status bar height plus the
        // title or action bar height. It is only meaningful after layout; before that, getTop
        // returns 0.
        int statusBarAndtitleBarHeight = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return statusBarAndtitleBarHeight;
    }

    /**
     * One timestamp for the whole process, shared by every caller. A click on one button therefore
     * also blocks a click on another button within the interval. It is not synchronized.
     */
    private static long lastClickTime = 0;

    /**
     * 防止快速点击
     *
     * @param minInterval:允许的点击时间间隔（小于100时按800ms，连续发生两次点击小于该间隔无效）
     * @return
     */
    public static boolean isFastDoubleClick(int minInterval) {
        // Trace with minInterval 500 and clicks at times 1000, 1300 and 1600. 1000 records the
        // time and returns false. 1300 is 300 later and returns true without updating
        // lastClickTime. 1600 is 600 after 1000 and returns false. So rejected clicks do not
        // extend the window. An interval of 0 or less, from the same millisecond or a clock moved
        // back, counts as not fast.
        if (minInterval < 100) {
            minInterval = 800;
        }
        long time = System.currentTimeMillis();
        long timeInterval = (time - lastClickTime);
        if (0 < timeInterval && timeInterval < minInterval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /*
     *商品详情，优惠券详情跳转界面
     *
    */
    public static void goActivityOrHTML(Context context, String houseId, String url, String title_image, ArrayList<HomeDataBean.HomeShareBean> shareBeans, String title) {
        // url selects the mode. An http or https link opens WebViewActivity. Any other non-null
        // string is read as a hand-written JSON-like array, whose subType chooses a native screen.
        // A null url does nothing.
        CommonBean bean = new CommonBean();
        String subType = null;
        if (url != null) {
            if (url.contains("http://") || url.contains("https://")) {
                // The link is first passed through Utils.AddUrlExtra. If several share beans have
                // an id equal to houseId, the last one wins. houseId must not be null when
                // shareBeans is not empty.
                String myUrl = Utils.AddUrlExtra(context, url, true);
                Bundle bundle = new Bundle();
                bundle.putString("myUrl", myUrl);
                LogUtils.i(myUrl);
                if (!TextUtils.isEmpty(title))
                    bundle.putString("title", title);
                if (shareBeans != null && shareBeans.size() > 0) {
                    for (int i = 0; i < shareBeans.size(); i++) {
                        if (houseId.equals(shareBeans.get(i).getId())) {
                            bundle.putSerializable("shareBean", shareBeans.get(i));
                        }
                    }
                }
                Intent i = new Intent(context, WebViewActivity.class);
                i.putExtras(bundle);
                context.startActivity(i);
            } else {
                if (!TextUtils.isEmpty(title_image)) {
                    bean.setPicUrl(title_image);
                }
                if (url.length() > 2) {
                    //[{“subType”:“0”,“typeId”:“8”,“businessId”:“54”,“price”:“20”}]
                    String s1 = url.substring(2, url.length() - 2);
                    s1 = s1.replace(",", "@");
                    String[] params = s1.split("@");
                    for (int i = 0; i < params.length; i++) {
                        // Keys are matched with contains and checked in this order, so a pair
                        // whose key contains an earlier key's name takes that earlier branch.
                        // Quoted values need at least 3 characters and lose one character at each
                        // end: "54" in quotes gives 54. appbiztype, goodsType and secondKill go
                        // straight to parseInt, so they must be unquoted numbers. typeId has its
                        // quotes removed first.
                        if (params[i].contains("subType")) {
                            String[] subtypes = params[i].replace(":", "#").split("#");
                            if (subtypes[1].length() >= 3)
                                subType = subtypes[1].substring(1, subtypes[1].length() - 1);
                        } else if (params[i].contains("appbiztype")) {
                            String[] appbiztype = params[i].replace(":", "#").split("#");
                            bean.setAppbiztype(Integer.parseInt(appbiztype[1]));
                        } else if (params[i].contains("typeId")) {
                            String[] typeIds = params[i].replace(":", "#").split("#");
                            bean.setTypeId(Integer.parseInt(typeIds[1].replace("\"", "")));
                        } else if (params[i].contains("goodsType")) {
                            String[] goodsTypes = params[i].replace(":", "#").split("#");
                            bean.setGoodsType(Integer.parseInt(goodsTypes[1]));
                        } else if (params[i].contains("secondKill")) {
                            String[] secondKills = params[i].replace(":", "#").split("#");
                            bean.setSecondKill(Integer.parseInt(secondKills[1]));
                        } else if (params[i].contains("businessId")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setBusinessId(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("brandId")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setBrandId(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("styleId")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setStyleId(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("goodsId")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setGoodsId(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("customerId")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setCustomerId(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("orderId")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setOrderId(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("isAppointment")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setIsAppointment(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("userId")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setUserId(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("price")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setPrice(prices[1].substring(1, prices[1].length() - 1));
                        } else if (params[i].contains("code")) {
                            String[] prices = params[i].replace(":", "#").split("#");
                            if (prices[1].length() >= 3)
                                bean.setCode(prices[1].substring(1, prices[1].length() - 1));
                        }
                    }
                }
                // subType 0 opens BrandCarActivtiy, 1, 3 and 4 open GlassListActivity, and 2 opens
                // BrandCarHourVouchers. A missing or other subType starts nothing. isformhtml is
                // false here, while parseUrlAndGoActivity sends true.
                Class aimClass = null;
                if (null != subType) {
                    switch (Integer.parseInt(subType)) {
                        case 0:
                            aimClass = BrandCarActivtiy.class;
                            break;
                        case 1:
                            aimClass = GlassListActivity.class;
                            break;
                        case 2:
                            aimClass = BrandCarHourVouchers.class;
                            break;
                        case 3:
                            aimClass = GlassListActivity.class;
                            break;
                        case 4:
                            aimClass = GlassListActivity.class;
                            break;
                    }
                }
                if (null != aimClass) {
                    Intent intent = new Intent(context, aimClass);
                    intent.putExtra("isformhtml", false);
                    intent.putExtra("bean", bean);
                    context.startActivity(intent);
                }
            }
        }

    }

    public static void googleAnalytic(Context context, String category, String action, Double longitude, Double latitude, Double accuracy, String pagePath, String hostName, String currentScreenName, String eventLabel, Double eventValue, Long userId) {
    }

    /**
     * 是否开启了“不保留活动”选项
     */

    public static boolean isNotKeepActivities(Context context) {
        // Reads the ALWAYS_FINISH_ACTIVITIES system setting, with 0 as the default when it is
        // absent. A value of 1 means activities are destroyed as soon as the user leaves them.
        ContentResolver cv = context.getContentResolver();
        int isKeepActivities = Settings.System.getInt(cv, Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
        if (isKeepActivities == 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 图片变灰
     *
     * @param bmpOriginal
     * @return
     */
    public final static Bitmap grey(Bitmap bmpOriginal) {
        // Draws the original onto a new ARGB_8888 bitmap through a colour matrix with saturation
        // 0. This keeps luminance and alpha and drops colour. The original is untouched, and the
        // caller owns both bitmaps.
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        Bitmap bmpGrayScale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayScale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayScale;
    }

    public static boolean isEmptyList(List collection) {
        // Both a null list and an empty list count as empty.
        if (collection == null || collection.size() <= 0) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isExceedLocation(double myLat, double myLng, double targetLat, double targetLng) {
        boolean flag;
        // A coordinate of exactly 0 is taken as unknown, and the result is then true. Otherwise
        // Location.distanceBetween writes metres into dis[0], and 100 m or more counts as
        // exceeded. 50 m gives false, 100 m gives true.
        if (myLat == 0 || myLng == 0 || targetLat == 0 || targetLng == 0) {
            flag = true;
        } else {
            float[] dis = new float[1];
            Location.distanceBetween(myLat, myLng, targetLat, targetLng, dis);
            if (dis[0] >= 100) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    public static boolean isNull(String str) {
        // The text "0" counts as empty here, alongside null, blank and "null", all checked after
        // trimming. formatDistance, getDistanceID, getSortID and getSortName depend on this, so a
        // "0" passed to them is treated as missing.
        if (str == null || "".equals(str.trim()) || "null".equals(str.trim()) || "0".equals(str.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断Service是否正在运行
     *
     * @param mContext
     * @param sServiceClass Service的类名
     * @return
     */
    public static boolean isServiceRunning(Context mContext, String sServiceClass) {
        // Only the first 30 services from getRunningServices are examined. The match is an exact
        // comparison with the fully qualified class name.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(30);
        if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                ActivityManager.RunningServiceInfo info = list.get(i);

                if (info.service.getClassName().equals(sServiceClass))
                    return true;
            }
            return false;
        } else {
            return false;
        }

    }

    public static String notShowEmptyCharacter(String defaultStr, String str) {
        // Unlike isNull, "null" is compared without trimming, and "0" is kept. So " null " and "0"
        // are returned unchanged.
        if (str == null || "".equals(str.trim()) || "null".equals(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    /**
     * 过滤空字符串
     *
     * @param str
     * @return
     */
    public static String notShowEmptyCharacter(String str) {
        // Returns "" for null, blank and exact "null". replaceEmptyCharacter relies on this so
        // that it never works on null.
        if (str == null || "".equals(str.trim()) || "null".equals(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * url 解析获取对应的值跳转界面
     */
    public static void parseUrlAndGoActivity(String str, Context context) {
        Class aimClass = null;
        LogUtils.i(str);
        // Takes the text after the first "?". When there is none, indexOf is -1 and the whole
        // string is used. Each &-separated part must contain exactly one "=" to be used. Values
        // are not URL-decoded. The four int fields go through parseInt, so a non-numeric value
        // throws.
        str = str.substring(str.indexOf("?") + 1);
        String[] params = str.split("&");
        CommonBean bean = new CommonBean();
        // As in goActivityOrHTML, keys match with contains in a fixed order, so key names that
        // overlap resolve to the earlier branch.
        for (int i = 0; i < params.length; i++) {
            if (params[i].contains("appbiztype")) {
                String[] appbiztype = params[i].split("=");
                if (appbiztype.length == 2)
                    bean.setAppbiztype(Integer.parseInt(appbiztype[1]));
            } else if (params[i].contains("typeId")) {
                String[] typeIds = params[i].split("=");
                if (typeIds.length == 2)
                    bean.setTypeId(Integer.parseInt(typeIds[1]));
            } else if (params[i].contains("goodsType")) {
                String[] goodsTypes = params[i].split("=");
                if (goodsTypes.length == 2)
                    bean.setGoodsType(Integer.parseInt(goodsTypes[1]));
            } else if (params[i].contains("secondKill")) {
                String[] secondKills = params[i].split("=");
                if (secondKills.length == 2)
                    bean.setSecondKill(Integer.parseInt(secondKills[1]));
            } else if (params[i].contains("businessId")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setBusinessId(ids[1]);
            } else if (params[i].contains("brandId")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setBrandId(ids[1]);
            } else if (params[i].contains("styleId")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setStyleId(ids[1]);
            } else if (params[i].contains("goodsId")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setGoodsId(ids[1]);
            } else if (params[i].contains("customerId")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setCustomerId(ids[1]);
            } else if (params[i].contains("orderId")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setOrderId(ids[1]);
            } else if (params[i].contains("isAppointment")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setIsAppointment(ids[1]);
            } else if (params[i].contains("userId")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setUserId(ids[1]);
            } else if (params[i].contains("price")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setPrice(ids[1]);
            } else if (params[i].contains("code")) {
                String[] ids = params[i].split("=");
                if (ids.length == 2)
                    bean.setCode(ids[1]);
            }
        }
        // appbiztype 1 to 3 open BrandCarActivtiy and 4 to 9 each open their own screen. Any other
        // value starts nothing. The filled bean goes along as the "bean" extra.
        switch (bean.getAppbiztype()) {
            case 1:
                aimClass = BrandCarActivtiy.class;
                break;
            case 2:
                aimClass = BrandCarActivtiy.class;
                break;
            case 3:
                aimClass = BrandCarActivtiy.class;
                break;
            case 4://保养
                aimClass = MainTainInfoActivity.class;
                break;
            case 5:
                aimClass = BrandCarHourVouchers.class;
                break;
            case 6:
                aimClass = GlassFilmDetailActivity.class;
                break;
            case 7://订单详情
                aimClass = OrderDetailPadActivity.class;
                break;
            case 8://提交订单
                aimClass = SubmitOrder.class;
                break;
            case 9://抵用券
                aimClass = HourVouchersDetail.class;
                break;
        }
        if (null != aimClass) {
            Intent intent = new Intent(context, aimClass);
            intent.putExtra("isformhtml", true);
            intent.putExtra("bean", bean);
            context.startActivity(intent);
        }

    }

    public static String replaceEmptyCharacter(String str) {
        // replaceAll takes regular expressions, but these patterns have no special characters, so
        // they match literally. CRLF is removed before lone LF; a lone CR stays.
        str = notShowEmptyCharacter(str).replaceAll("<br/>", "");
        str = str.replaceAll("\r\n", "");
        str = str.replaceAll("\n", "");
        return str;
    }

    /**
     * 照片旋转
     *
     * @param path
     */
    public static void rotationBitmap(String path, int degree) {
        // Decodes the full-size file, rotates it by degree with filtering, and writes it back to
        // the same path as JPEG at quality 100. Bitmap.compress writes no EXIF orientation, so
        // getRotation on the rewritten file returns 0 and the picture is not turned twice.
        Matrix m = new Matrix();
        m.postRotate(degree);
        Bitmap b = BitmapFactory.decodeFile(path);
        b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        OutputStream fout = null;
        try {
            fout = new FileOutputStream(path);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
        } catch (FileNotFoundException exc) {
            exc.printStackTrace();
        } finally {
            // flush and close are in separate try blocks, so a failed flush still lets close run.
            if (fout != null) {
                try {
                    fout.flush();
                } catch (IOException exc2) {
                    exc2.printStackTrace();
                }
                try {
                    fout.close();
                } catch (IOException exc2) {
                    exc2.printStackTrace();
                }
            }
        }
    }

    /**
     * 将图片保存到缓存目录,返回文件路径
     *
     * @param bitmap
     */
    @SuppressLint("SimpleDateFormat")
    private static String saveBitmap(Context context, Bitmap bitmap) {
        // The file name is the cache directory from AppUtils.getPath, then "IMG_", the current day
        // as yyyyMMdd, "_", the millisecond clock and ".jpg". Two saves in the same millisecond
        // get the same name. The JPEG is written at quality 100 after compressImageFromFile has
        // already downscaled it.
        OutputStream fout = null;
        String currentTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String fileName = AppUtils.getPath(context, StorageFile.cache) + "IMG_" + currentTime + "_" + System.currentTimeMillis() + ".jpg";
        try {
            fout = new FileOutputStream(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
        if (fout != null) {
            try {
                fout.flush();
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    /**
     * 压缩图片后保存到缓存目录,返回文件路径
     *
     * @param uri
     */
    public static String saveBitmap(Context context, Uri uri) {
        // context must be an Activity, because of the cast. The MediaStore DATA column is read to
        // turn the content uri into a file path. The cursor is closed before the slow decode, then
        // the path goes through the same scaling and saving as the String overload.
        Activity act = (Activity) context;
        Cursor cursor = act.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String imgPath = cursor.getString(actual_image_column_index);
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = compressImageFromFile(imgPath);
        return saveBitmap(context, bitmap);

    }

    /**
     * Scales the image at imgPath into the 480x800 box with compressImageFromFile and writes it
     * into the cache directory. Returns the new file's path.
     */
    public static String saveBitmap(Context context, String imgPath) {
        Bitmap bitmap = compressImageFromFile(imgPath);
        return saveBitmap(context, bitmap);
    }

    @TargetApi(11)
    public static void settingsWebView(Activity activity, WebView wv_info) {
        // Turns on JavaScript, script-opened windows, plugins, file access, overview layout,
        // database and DOM storage. The caches are turned off, so every page loads from the
        // network.
        WebSettings settings = wv_info.getSettings();
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * 获取bitmap内存大小
     *
     * @param data
     * @return
     */
    @TargetApi(12)
    public static int sizeOf(Bitmap data) {

        // Below API 12, the size is computed as getRowBytes times height. From 12 on, getByteCount
        // is used. A 100x100 ARGB_8888 bitmap gives 400 * 100 = 40000 bytes either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return data.getRowBytes() * data.getHeight();

        } else {
            return data.getByteCount();
        }

    }

    public static double valueOf(String str) {
        // Null or blank gives 0. Unparsable text keeps the starting value 1 after the stack trace
        // is printed, so "abc" gives 1.0.
        double valueOf = 1;
        if (str == null || "".equals(str.trim())) {
            valueOf = 0;
        } else {
            try {
                valueOf = Double.valueOf(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return valueOf;
    }

    /**
     * double 经 String 转换后再解析为 double
     */
    public static double valueOfDouble(double doubleValue) {
        // Double.toString yields text that parses back to the same double, so the result equals
        // the input, NaN and infinities included.
        double result = 0.0d;
        String str = doubleValue + "";
        try {
            result = Double.valueOf(str);
        } catch (Exception e) {
        }
        return result;
    }

    public static float valueOfFloat(String str) {
        // Null, blank and unparsable text all give 0, unlike valueOf and valueOfInt, which give 1
        // for unparsable text.
        float valueOf = 0.0f;
        if (str == null || "".equals(str.trim())) {
        } else {
            try {
                valueOf = Float.valueOf(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return valueOf;
    }

    public static int valueOfInt(String str) {
        // The input is not trimmed here, so " 5" fails to parse. Overflow fails too: "3000000000"
        // throws NumberFormatException. Both keep the starting value 1. Null or "" gives 0.
        // getCategory depends on this mapping.
        int valueOf = 1;
        if (str == null || "".equals(str)) {
            valueOf = 0;
        } else {
            try {
                valueOf = Integer.valueOf(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return valueOf;
    }

}
