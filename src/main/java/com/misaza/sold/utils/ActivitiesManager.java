/*
 * Tracks open pages by forwarding each one to one of App's two lists, chosen by whether it is a
 * FragmentActivity. It can also close every tracked page or check whether a given class is open.
 * Callers push on creation and pop on destruction, so the lists hold only live pages when both
 * calls are made.
 */
package com.misaza.sold.utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.misaza.sold.app.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：页面记在 App 的 activities / fragmentActivities 两个列表里
 */
public class ActivitiesManager {
    private static ActivitiesManager instance;

    private ActivitiesManager() {
    }

    public static synchronized ActivitiesManager getInstance() {
        if (instance == null) {
            instance = new ActivitiesManager();
        }
        return instance;
    }

    /**
     * 页面创建时入栈
     */
    public void pushActivity(Activity activity) {
        if (activity instanceof FragmentActivity) {
            App.addFragmentActivity((FragmentActivity) activity);
        } else {
            App.addActivity(activity);
        }
    }

    /**
     * 页面销毁时出栈
     */
    public void popActivity(Activity activity) {
        if (activity instanceof FragmentActivity) {
            App.removeFragmentActivity((FragmentActivity) activity);
        } else {
            App.removeActivity(activity);
        }
    }

    /**
     * 关闭并移除所有页面
     */
    public void popAllActivities() {
        // Both lists are copied and cleared before any finish() call, so the loop walks a private
        // snapshot that later removals from App's lists cannot disturb.
        List<Activity> all = new ArrayList<Activity>(App.activities);
        all.addAll(App.fragmentActivities);
        App.activities.clear();
        App.fragmentActivities.clear();
        for (Activity activity : all) {
            // Pages that are already finishing are skipped, so finish() is not called on them a
            // second time.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 栈中是否有某类页面
     */
    public boolean contains(Class<?> cls) {
        for (Activity activity : App.activities) {
            // Matching uses getClass().equals, so an instance of a subclass does not count as the
            // given class.
            if (activity != null && activity.getClass().equals(cls)) {
                return true;
            }
        }
        for (Activity activity : App.fragmentActivities) {
            if (activity != null && activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
