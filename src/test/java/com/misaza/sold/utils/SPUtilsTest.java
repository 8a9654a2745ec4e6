/*
 * Checks SPUtils against fresh preferences. A home answer built by Gson is cached under a file
 * name and key, read back as a list, saved again to replace it, then removed, while
 * KeepCarTypeUtils counts the cached cars at each stage. Int and float reads give the caller's
 * default until a put stores a value.
 */
package com.misaza.sold.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.misaza.sold.StandIn;
import com.misaza.sold.bean.HomeDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * SPUtils as the screens use it: the "home_data" object cache (TabHomeFragment saves the home answer under
 * "home_content", GiftDialog / TabMyFragment / KeepCarTypeUtils read it, WelcomeActivity removes it) and the
 * int / float preferences with their defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    /**
     * Every scalar is a JSON string. There are two comer and two userCarInfo entries, so list
     * sizes and second items can be told apart, and the URLs are loopback addresses.
     */
    private static final String HOME_JSON = "{"
            + "\"versionCode\":\"3\","
            + "\"city\":{\"id\":\"10\",\"cityName\":\"北京\"},"
            + "\"comerList\":[{\"id\":\"1\",\"name\":\"新人礼包\",\"url\":\"http://127.0.0.1/gift\",\"picUrl\":\"p1\"},"
            + "{\"id\":\"2\",\"name\":\"洗车券\",\"url\":\"http://127.0.0.1/wash\",\"picUrl\":\"p2\"}],"
            + "\"shareList\":[{\"id\":\"7\",\"title\":\"保养五折\",\"content\":\"快来\",\"url\":\"http://127.0.0.1/s\",\"picUrl\":\"sp\"}],"
            + "\"carInfoList\":[{\"id\":\"5\",\"title\":\"轮播\",\"url\":\"http://127.0.0.1/c\"}],"
            + "\"thirdLevel\":[{\"id\":\"9\",\"name\":\"贴膜\",\"subName\":\"隔热膜\"}],"
            + "\"userCarInfo\":[{\"brandId\":\"1\",\"brandName\":\"奥迪\",\"styleId\":\"11\",\"styleName\":\"A4L\",\"carLevel\":\"2.0T\"},"
            + "{\"brandId\":\"2\",\"brandName\":\"宝马\",\"styleId\":\"21\",\"styleName\":\"3系\",\"carLevel\":\"320Li\"}],"
            + "\"sellcarUrl\":\"http://127.0.0.1/sell\""
            + "}";

    /**
     * Each test starts from empty preferences, so the defaults and the single cached entry do not
     * depend on test order.
     */
    @Before
    public void setUp() {
        StandIn.freshPreferences();
    }

    @Test
    public void homeDataCacheKeepsTheNestedListsAndCanBeRemoved() {
        HomeDataBean home = new Gson().fromJson(HOME_JSON, HomeDataBean.class);
        SPUtils.saveObjectPre("home_data", "home_content", home);

        // readAllObjectPre returns every object stored in the file; with one key saved, that is a
        // one-element list.
        List<HomeDataBean> cached = SPUtils.readAllObjectPre("home_data");
        assertEquals(1, cached.size());
        HomeDataBean read = cached.get(0);
        // The object read back is a new instance, not the saved one, so the nested checks test
        // what was stored, not the caller's object.
        assertNotSame(home, read);
        assertEquals("3", read.getVersionCode());
        assertEquals("北京", read.getCity().getCityName());
        assertEquals(2, read.getComerList().size());
        assertEquals("洗车券", read.getComerList().get(1).getName());
        assertEquals("保养五折", read.getShareList().get(0).getTitle());
        assertEquals("轮播", read.getCarInfoList().get(0).getTitle());
        assertEquals("隔热膜", read.getThirdLevel().get(0).getSubName());
        assertEquals("宝马", read.getUserCarInfo().get(1).getBrandName());
        assertEquals("http://127.0.0.1/sell", read.getSellcarUrl());

        // a reader of the cache in the first commit's code: the number of the account's cars
        KeepCarTypeUtils keepCarTypeUtils = new KeepCarTypeUtils(RuntimeEnvironment.getApplication());
        // The two userCarInfo entries give a car count of 2.
        assertEquals(2, keepCarTypeUtils.getLoginCarTypeNum());

        // saving again under the same key replaces the entry
        home.getComerList().remove(0);
        // Same file and key after dropping the first comer entry: still one cached object, now
        // holding one comer.
        SPUtils.saveObjectPre("home_data", "home_content", home);
        cached = SPUtils.readAllObjectPre("home_data");
        assertEquals(1, cached.size());
        assertEquals(1, cached.get(0).getComerList().size());

        SPUtils.removeObjectPre("home_data", "home_content");
        assertTrue(SPUtils.readAllObjectPre("home_data").isEmpty());
        // Once the key is removed, the list is empty and the car count falls to 0.
        assertEquals(0, keepCarTypeUtils.getLoginCarTypeNum());
    }

    @Test
    public void getIntAndGetFloatGiveTheirDefaultUntilAValueIsStored() {
        assertEquals(7, SPUtils.getInt("currentVersionCode", 7));
        assertEquals(1.5f, SPUtils.getFloat("test_float", 1.5f), 0f);

        SPUtils.putInt("currentVersionCode", 3);
        SPUtils.putFloat("test_float", 2.25f);
        assertEquals(3, SPUtils.getInt("currentVersionCode", 7));
        assertEquals(2.25f, SPUtils.getFloat("test_float", 1.5f), 0f);
    }
}
