/*
 * Holds process-wide state for the app. onCreate records the Application as instance, sets up the
 * shared image loader, the map SDK and the location station, and derives screen size and scale
 * from the display metrics. Static fields carry location, screen values, prepared image display
 * options and the lists of open activities, which callers register and remove so
 * finishAllActivities can close them together. Instance fields hold per-session values such as the
 * selected city, and helper methods clear caches and cookies. appContext is only set through
 * setAppContext, so it stays null until a caller assigns it.
 */
package com.misaza.sold.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.vo.NotifyObject;
import com.misaza.sold.R;
import com.misaza.sold.listener.AnimateFirstDisplayListener;
import com.misaza.sold.utils.BLocationStation;
import com.misaza.sold.utils.PictureUtils;

import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    public static App instance;
    public static double latitude;
    public static double longitude;
    public static float screenDensity;
    /**
     * Reference width in design units. onCreate divides the real pixel width by it, so a
     * 1080-pixel-wide screen gives screenScale 1080 / 750 = 1.44.
     */
    public static final float DESIGN_WIDTH = 750;
    public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";
    public static final String RECEIVE_ACTION = "receive_action";
    public static final String RECEIVE_ACTION_PUBLIC = "receive_action_public";

    public static int startupCountA = 0;
    public static int startupCountB = 0;
    public static int startupCountC = 0;
    public static String screenSize = null;

    public static DisplayImageOptions roundCornerOptions = null;
    public static DisplayImageOptions roundCornerOptionsAlt = null;
    public static DisplayImageOptions roundCornerOptionsSecond = null;
    public static DisplayImageOptions roundCornerOptionsThird = null;
    public static DisplayImageOptions circleImageOptions = null;

    public static ImageLoadingListener displayListener;
    /**
     * Activities join through addActivity and leave through removeActivity, and
     * finishAllActivities walks this list and the fragment list. These are plain ArrayLists, so
     * duplicates are kept and remove drops only the first match.
     */
    public static ArrayList<Activity> activities = new ArrayList<>();
    public static ArrayList<FragmentActivity> fragmentActivities = new ArrayList<>();
    /**
     * Stays 1 until onCreate replaces it with width / DESIGN_WIDTH.
     */
    public static float screenScale = 1;

    /**
     * This is the same singleton that initImageLoader configures. It must be initialised, which
     * onCreate does, before any display call that uses the options below.
     */
    public static ImageLoader imageLoader = ImageLoader.getInstance();
    static {
        // Runs once when the class loads, before onCreate. A corner radius of 0 keeps images
        // square. Every option set caches in memory and on disk and uses one placeholder for
        // loading, an empty URI and failure.
        roundCornerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.mrenpic).showImageForEmptyUri(R.drawable.mrenpic)
                        // 设置图片加载或解码过程中发生错误显示的图片
                .showImageOnFail(R.drawable.mrenpic).displayer(new RoundedBitmapDisplayer(0))
                        // 设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                        // 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true).build();

        roundCornerOptionsAlt = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.product_img)
                .showImageForEmptyUri(R.drawable.product_img).showImageOnFail(R.drawable.product_img)
                .displayer(new RoundedBitmapDisplayer(0)).cacheInMemory(true).cacheOnDisk(true).build();

        roundCornerOptionsSecond = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.lianjiemap_nistaobao)
                .showImageForEmptyUri(R.drawable.lianjiemap_nistaobao).showImageOnFail(R.drawable.lianjiemap_nistaobao)
                .displayer(new RoundedBitmapDisplayer(0)).cacheInMemory(true).cacheOnDisk(true).build();

        roundCornerOptionsThird = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.heard_icon)
                .showImageForEmptyUri(R.drawable.heard_icon).showImageOnFail(R.drawable.heard_icon)
                .displayer(new RoundedBitmapDisplayer(0)).cacheInMemory(true).cacheOnDisk(true).build();

        // Uses the same caching as the others but rounds the corners with a 360-pixel radius
        // instead of leaving them square.
        circleImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.heard_icon).showImageForEmptyUri(R.drawable.heard_icon)
                .showImageOnFail(R.drawable.heard_icon)
                .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(360))
                .build();
    }

    /**
     * Returns null until setAppContext has been called, because onCreate does not set it.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void setAppContext(Context appContext) {
        App.appContext = appContext;
    }


    public static void addFragmentActivity(FragmentActivity fragmentActivity) {
        fragmentActivities.add(fragmentActivity);
    }

    public static App getInstance() {
        return instance;
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public String deviceId = "";
    public String channelId = "";
    public String userToken = "";
    public String appKey = "";

    private static Context appContext;

    /**
     * Holds the string "0" until setSelectedCity changes it.
     */
    private String selectedCity = "0";



    public static void initImageLoader(Context context) {
        // Configures the global loader with lowered thread priority, one cached size per image in
        // memory, MD5-hashed disk file names and a disk cache of 50 * 1024 * 1024 = 52,428,800
        // bytes. LIFO queueing means the most recently requested images load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                        .threadPriority(Thread.NORM_PRIORITY - 2) // default
                        .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                        // 将保存的时候的URI名称用MD5 加密
                .discCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);

    }


    public static void removeFragmentActivity(FragmentActivity fragmentActivity) {
        fragmentActivities.remove(fragmentActivity);
    }

    public void setSelectedCity(String city){
        selectedCity = city;
    }

    public void clearAllCaches(){
        // Runs three clean-ups in order. Messages passed to the callback are ignored, and only the
        // picture-cache step is guarded, so its failure is logged instead of thrown. All three
        // steps rely on appContext having been set.
        AppUtils.clearAllCache(appContext, new NotifyObject() {
            @Override
            public void message(String msg) {
            }
        });
        AppUtils.clearAllFile(appContext);
        try {
            PictureUtils.getInstance(appContext).clearCache();
        }catch(Exception e){
            LogUtils.e(e.toString());
        }
    }

    public static void finishAllActivities() {
        try {
            // Index loops skip null slots. An exception while finishing is caught and dropped, so
            // the remaining finishes stop without any report.
            for (int i = 0; i < activities.size(); i++) {
                if (null != activities.get(i)) {
                    activities.get(i).finish();
                }
            }
            for (int i = 0; i < fragmentActivities.size(); i++) {
                if (null != fragmentActivities.get(i)) {
                    fragmentActivities.get(i).finish();
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean isMainProcess() {

        // Returns true only if a running-process entry matches both this process id and the
        // package name, meaning the code runs in the app's default process rather than a secondary
        // one.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasWeiboInstalled() {

        // Scans every installed package for one fixed package name. The loop keeps going after a
        // match, and the result is true if any entry matched.
        PackageManager manager = getPackageManager();
        List<PackageInfo> infos = manager.getInstalledPackages(0);
        boolean flag = false;
        for (PackageInfo info : infos) {
            if (info.packageName.equals("com.sina.weibo")) {
                flag = true;
            }
        }
        return flag;
    }

    public String getSelectedCity(){
        return selectedCity;
    }

    /**
     * 清除保存的 cookie：HTTP 请求的 cookie 和 WebView 的 cookie
     */
    public void removeCookieStore() {
        // The java.net cookie store is cleared only when the default handler is a
        // java.net.CookieManager. Any other handler, or null, is left alone.
        CookieHandler handler = CookieHandler.getDefault();
        if (handler instanceof java.net.CookieManager) {
            ((java.net.CookieManager) handler).getCookieStore().removeAll();
        }
        try {
            // createInstance must run before CookieSyncManager.getInstance, which otherwise
            // throws. sync then flushes the WebView cookie removal, and any failure here is
            // logged.
            CookieSyncManager.createInstance(this);
            android.webkit.CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    @TargetApi(9)
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance works for everything set up below.
        instance = this;
        initImageLoader(getApplicationContext());
        displayListener = new AnimateFirstDisplayListener();
        SDKInitializer.initialize(this);
        /**
         * 百度定位
         */
        BLocationStation.getInstance(this).registerLocationListener();
        // Registers the listener, then attaches a callback that only logs the state, then sets the
        // flag. All three steps act on the same singleton station.
        BLocationStation.getInstance(this).setFinish(new LocationStateLogger(this));
        BLocationStation.getInstance(this).isLocallocation = true;
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // A 1080 x 1920 pixel display, for example, gives "1080x1920". screenScale uses float
        // division by DESIGN_WIDTH.
        screenSize = dm.widthPixels + "x" + dm.heightPixels;
        screenScale = dm.widthPixels / DESIGN_WIDTH;

    }
}
