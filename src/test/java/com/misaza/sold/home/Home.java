package com.misaza.sold.home;

import android.content.Intent;

import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.core.Session;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Set-up shared by the home-area tests. */
final class Home {
    private Home() {
    }

    /** The city the start chose (北京, id 10) and the guide already seen, as after a first start. */
    static void started() {
        SPUtils.putString("myCity", "北京");
        SPUtils.putString("myCityId", "10");
        SPUtils.putBoolean("isFirstEnter", false);
        SPUtils.putInt("currentVersionCode", Session.getInstance(RuntimeEnvironment.getApplication()).getVersionCode());
    }

    /** Opens the home tabs as the start does (tab 0, the home tab). */
    static ActivityController<HomeBottomTabFragmentActivity> open() {
        started();
        return Robolectric.buildActivity(HomeBottomTabFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeBottomTabFragmentActivity.class)).setup();
    }

    /** Keeps a car on the phone as the car screens do for a user not logged in. */
    static void keepCar(int brandId, String brandName, int styleId, String styleName, String level) {
        KeepCarType car = new KeepCarType();
        car.setBrandId(brandId);
        car.setBrandName(brandName);
        car.setStyleId(styleId);
        car.setStyleName(styleName);
        car.setModelLevel(level);
        car.setKeepTime(System.currentTimeMillis());
        new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).keepCarType(car);
    }
}
