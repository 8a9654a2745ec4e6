/*
 * Routes incoming push payloads. handlePushData decodes the bytes stored under "payload", and
 * getPushVersion classifies them as old format (a JSON object with title, content and url) or new
 * format. Each branch then opens PushDialog when the app is in the foreground, or posts a
 * notification otherwise. For new-format payloads, the type field picks a PushType; an upkeep push
 * opens MainTainForCars with a KeepCarType bundle when the home activity is in the stack, and
 * otherwise opens the home activity after saving the raw payload under "pushbean". The static
 * notificationId records the last id assigned, so the old-format path can cancel the previous
 * notification first.
 */
package com.misaza.sold.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.widget.notification.NormalNotification;
import com.misaza.sold.R;
import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.PushBean;
import com.misaza.sold.dialog.PushDialog;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {

    // 当前通知id
    private static int notificationId = -1;

    /**
     * 弹出对话框
     *
     * @param pushBean 要执行的Bean
     */
    public static void doDialogPushAction(Context context, PushBean pushBean) {
        // An unknown or unparseable type gives null, and the push is then dropped without any
        // action.
        PushType pushType = getPushType(pushBean);
        if (pushType == null)
            return;
        // In the dialog path, only an upkeep push does anything; it opens the maintenance screen
        // directly.
        switch (pushType) {
            case TYPE_UPKEEP_INDEX:
                startMainTainForCars(context, pushBean);
                break;
            default:
                break;
        }
    }

    /**
     * 通知栏展示
     */
    public static void doNotificationPushAction(Context context, PushBean pushBean, String pushData) {
        PushType pushType = getPushType(pushBean);
        if (pushType == null)
            return;

        // Any other PushType constant falls to a plain notification that opens the home activity
        // without extras.
        switch (pushType) {
            case TYPE_UPKEEP_INDEX:
                showMainTainForCarsNotification(context, pushBean, pushData);
                break;
            default:
                showNotification(context, HomeBottomTabFragmentActivity.class, pushBean, null);
                break;
        }
    }

    /**
     * 获取传递参数
     */
    private static Bundle getMainTainForCarsBundle(final PushBean pushBean) {
        List<Object> params = pushBean.getParams();
        // Exactly five params are expected, in this order: brand id, style id, model level, brand
        // name, style name. Any other count returns null, and callers then launch without extras.
        if (params == null || params.size() != 5)
            return null;
        try {
            // 车型Id
            int bandId = Integer.valueOf(String.valueOf(params.get(0)));
            // 款型Id
            int styleId = Integer.valueOf(String.valueOf(params.get(1)));
            // 车型等级
            String modelLevel = (String) params.get(2);
            // 品牌名
            String brandName = (String) params.get(3);
            // 款型名称
            String styleName = (String) params.get(4);

            KeepCarType keepCarType = new KeepCarType();
            keepCarType.setBrandId(bandId);
            keepCarType.setStyleId(styleId);
            keepCarType.setModelLevel(modelLevel);
            keepCarType.setBrandName(brandName);
            keepCarType.setStyleName(styleName);

            Bundle bundle = new Bundle();
            // Keys under which the bundle carries the car type and a flag marking the launch as
            // coming from a push.
            bundle.putSerializable("keepCarType", keepCarType);
            bundle.putBoolean("isPush", true);
            return bundle;

        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return null;
    }

    /**
     * 将字符串类型的pushbean转为PushBean对象
     */
    public static PushBean getPushBean(String pushBeanString) {
        // Malformed JSON makes Gson throw, and that exception is not caught here.
        PushBean pushBean = new Gson().fromJson(pushBeanString, PushBean.class);
        return pushBean;
    }

    /**
     * 获取PushType
     */
    public static PushType getPushType(PushBean pushBean) {
        PushType pushType = null;
        try {
            if (pushBean != null) {
                // The type string must parse as an integer: for example, "1" matches
                // TYPE_UPKEEP_INDEX, while non-numeric text throws, is swallowed, and leaves
                // pushType null.
                Integer type = Integer.valueOf(pushBean.getType());
                for (PushType temp : PushType.values()) {
                    // The Integer is unboxed for this comparison, so values are compared, not
                    // references.
                    if (temp.getType() == type) {
                        pushType = temp;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // 类型无法解析时返回null
        }
        return pushType;
    }


    public static PushVersion getPushVersion(String pushData) {
        PushVersion pushVersion = null;

        try {
            // A null or empty payload leaves pushVersion null, which makes handlePushData drop the
            // push.
            if (!TextUtils.isEmpty(pushData))
            {
                JSONObject jsonObject = new JSONObject(pushData);
                // Only a JSON object holding all three keys counts as old format; any object
                // missing one is new format. Text that is not a JSON object throws JSONException,
                // which is logged, and null is returned.
                if ( jsonObject.has("title")&&jsonObject.has("content")&&jsonObject.has("url"))
                    pushVersion = PushVersion.VERSION_OLD;
                else
                    pushVersion = PushVersion.VERSION_NEW;
            }
        } catch (JSONException e) {
            LogUtils.i("Exception:" + e.getMessage());
        }
        return pushVersion;
    }

    /**
     * 处理新版本pushData
     */
    private static void handleNewVersion(Context context, String payloadData) {
        // The bean is parsed before the foreground check, but the dialog branch forwards the raw
        // string instead of the bean.
        PushBean pushBean = getPushBean(payloadData);
        if (AppUtils.isAppOnForeground(context)) {
            // 处于前台时
            showPushAlert(context, payloadData);
        } else {
            // 进入后台状态时
            doNotificationPushAction(context, pushBean, payloadData);
        }
    }

    /**
     * 判断版本为旧版本的场合
     */
    private static void handleOldVersion(Context context, Bundle bundle) {
        Bundle extras = new Bundle();
        extras.putString("from", "0");
        // Reads the payload bytes from the bundle again rather than reusing the string decoded by
        // handlePushData.
        byte[] payload = bundle.getByteArray("payload");
        String pushData = new String(payload);
        // Cancels the notification recorded last, so repeated old-format pushes do not pile up in
        // the status bar.
        if (notificationId != -1)
            NotificationUtils.notificationCancel(context, notificationId);
        PushBean pushBean = null;
        if (!TextUtils.isEmpty(pushData)) {
            pushBean = getPushBean(pushData);
        }

        // Recorded so that the next old-format push can cancel it; in the background branch,
        // showNotification replaces it with the id of the notification it actually posts.
        notificationId = RandomUtils.getRandom(10000);

        if (AppUtils.isAppOnForeground(context)) {
            // 处于前台时

            showPushAlert(context, pushData);
        } else {
            // 将pushBean对象放到本地
            SPUtils.putString("pushbean", new String(payload));
            // pushData is non-empty here because getPushVersion already rejected empty payloads,
            // so pushBean was parsed above.
            showNotification(context, HomeBottomTabFragmentActivity.class, pushBean, null);
        }
    }

    /**
     * 处理push推送数据
     */
    public static void handlePushData(Context context, Bundle bundle) {
        // The bytes are decoded with the platform default charset and logged before the format is
        // classified.
        byte[] payload = bundle.getByteArray("payload");
        String payloadData = new String(payload);

        LogUtils.d("dev pushdata:" + payloadData);
        PushVersion pushVersion = getPushVersion(payloadData);
        // A payload that is empty or fails JSON parsing is ignored.
        if (pushVersion == null)
            return;
        switch (pushVersion) {
            case VERSION_NEW:
                handleNewVersion(context, payloadData);
                break;
            case VERSION_OLD:
                handleOldVersion(context, bundle);
                break;

        }

    }

    /**
     * 判断应用进程是否存在且首页在栈中
     */
    private static boolean isAppStartUp(Context context) {
        // This branch only logs; the result is recomputed by the return expression below.
        if (AppUtils.isAppProcessRunning(context)) {
            LogUtils.i("dev-->进程已存在");
            if (ActivitiesManager.getInstance().contains(HomeBottomTabFragmentActivity.class)) {
                LogUtils.i("dev-->首页已在栈中");
            } else {
                LogUtils.i("dev-->首页不在栈中");
            }
        } else {
            LogUtils.i("dev-->进程不存在");
        }
        // True only when the process is running and ActivitiesManager holds the home activity.
        return AppUtils.isAppProcessRunning(context)
                && ActivitiesManager.getInstance().contains(HomeBottomTabFragmentActivity.class);
    }

    /**
     * 启动保养信息提醒界面
     */
    private static void launchMainTainForCars(Context context, PushBean pushBean) {
        // When the params are missing or malformed, the bundle is null and the screen starts
        // without extras.
        Bundle extras = getMainTainForCarsBundle(pushBean);
        Intent intent = new Intent(context, MainTainForCars.class);
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * 显示保养提醒通知栏
     */
    private static void showMainTainForCarsNotification(Context context, PushBean pushBean,
                                                        String pushData) {
        // 首页在栈中
        if (ActivitiesManager.getInstance().contains(HomeBottomTabFragmentActivity.class)) {
            // With the home activity already in the stack, the notification targets the
            // maintenance screen directly, carrying the car bundle, which may be null.
            showNotification(context, MainTainForCars.class, pushBean, getMainTainForCarsBundle(pushBean));
        } else {// 首页不在栈中
            // 将pushBean对象放到本地
            SPUtils.putString("pushbean", pushData);
            showNotification(context, HomeBottomTabFragmentActivity.class, pushBean, null);
        }
    }

    /**
     * 展示通知栏
     */
    public static void showNotification(Context context, Class<? extends Activity> cls, PushBean pushBean, Bundle extras) {

        // A fresh random id keeps notifications from replacing one another, barring collisions,
        // and is stored so it can be cancelled later.
        notificationId = RandomUtils.getRandom(10000);
        // The notification header is the app name, while its title and body come from the bean;
        // pushBean must be non-null. FLAG_ACTIVITY_NEW_TASK is passed on for the launched
        // activity.
        NormalNotification.createNormalNotification(context, context.getResources()
                .getString(R.string.app_name), R.drawable.ic_launcher, pushBean.getTitle(),
                pushBean.getContent(), notificationId, Intent.FLAG_ACTIVITY_NEW_TASK, cls, extras)
                .show();
    }

    /**
     * 显示提醒框(提醒框显示在首页)
     */
    private static void showPushAlert(Context context, String pushData) {
        Intent intent = new Intent(context, PushDialog.class);
        // Starting an activity from a non-Activity context, such as a receiver, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The raw JSON string is passed along, and the dialog is left to interpret it.
        intent.putExtra("pushData", pushData);
        context.startActivity(intent);
    }

    private static void startMainActivity(Context context, PushBean pushBean) {
        Intent intent = new Intent(context, HomeBottomTabFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 进入保养提醒界面
     */
    private static void startMainTainForCars(Context context, PushBean pushBean) {
        launchMainTainForCars(context, pushBean);
    }

    /**
     * Each constant pairs with the integer code carried in the push's type field; getPushType
     * finds it by a linear scan over the values.
     */
    public enum PushType implements Serializable {

        /**
         * 保养提醒
         */
        TYPE_UPKEEP_INDEX(1);

        private int type;

        PushType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    /**
     * Chosen by getPushVersion from which keys the payload JSON contains.
     */
    public enum PushVersion {

        VERSION_OLD,        //旧版本
        VERSION_NEW   //　新版本
    }

}
