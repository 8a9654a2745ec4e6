/*
 * Keeps up to five car types on the device as two JSON lists in SPUtils: cars the user saved under
 * "keepcar" and cars only browsed under "brosercar", each stored oldest first. keepCarType and
 * keepBroswerCarType load a list, use the shared ADD/UPDATE/DELETE flags to pick one action
 * (append, move to the end, or drop the oldest and append), then write the list back. Saving a car
 * also trims the browsed list so the two lists together stay within size. The getters reverse the
 * stored lists to return newest first. The setNetCarTypeAndBroswerCarType methods merge account
 * cars with whatever room is left for browsed cars.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.bean.HomeCarDataBean;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.MainTainCarResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeepCarTypeUtils {
    private Context context;
    /**
     * Scratch flags shared by keepCarType and keepBroswerCarType. Each of those methods resets
     * them on entry and uses them only within that call, so two calls must not run at the same
     * time on one instance.
     */
    private boolean ADD = false;
    private boolean UPDATE = false;
    private boolean DELETE = false;
    /**
     * Stays set after a keep call so the caller can read it through isPush(). It is true only when
     * that call appended a new entry, not when it moved an existing one to the end.
     */
    private boolean isPush = false;
    private Gson gson;
    /**
     * Combined limit for saved plus browsed cars. The saved list alone is also capped at this
     * value.
     */
    public static final int size = 5;
    private static KeepCarTypeUtils keepCarTypeUtils;

    public KeepCarTypeUtils(Context context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * Returns the browsed list parsed from JSON. When the key is absent or empty it returns a new
     * empty mutable list, so callers can always add to or remove from the result.
     */
    private List<KeepCarType> getBroswerCarType() {
        List<KeepCarType> keepCarTypes;
        String broswerCarsStr = SPUtils.getString("brosercar", "");
        if (!TextUtils.isEmpty(broswerCarsStr)) {
            keepCarTypes = gson.fromJson(broswerCarsStr, new TypeToken<List<KeepCarType>>() {
            }.getType());
        } else {
            keepCarTypes = new ArrayList<>(size);
        }
        return keepCarTypes;
    }

    /**
     * Same as getBroswerCarType, but reads the saved list under "keepcar".
     */
    private List<KeepCarType> getKeepCarTypes() {
        List<KeepCarType> keepCarTypes;
        String keepCarsStr = SPUtils.getString("keepcar", "");
        if (!TextUtils.isEmpty(keepCarsStr)) {
            keepCarTypes = gson.fromJson(keepCarsStr, new TypeToken<List<KeepCarType>>() {
            }.getType());
        } else {
            keepCarTypes = new ArrayList<>(size);
        }
        return keepCarTypes;
    }

    /**
     * 清除收藏车型
     */
    public void clean() {
        // Clears only the saved list; browsed cars stay stored.
        SPUtils.putString("keepcar", "");
        LogUtils.e("clean 收藏的车型");
    }

    /**
     * 保存车型 ，用户点击车型后保存
     */
    public void keepCarType(KeepCarType keepCarType) {
        // Resets the flags because they keep their values from the previous call on this instance.
        ADD = false;
        UPDATE = false;
        DELETE = false;
        isPush = false;
        int index = 0;
        List<KeepCarType> keepCarTypes = getKeepCarTypes();
        if (keepCarTypes.size() != 0) {
            // Each pass overwrites the flags, so without a match only the last element decides the
            // action. A match breaks out of the loop with UPDATE set, so the car ends up moved.
            // Otherwise the result is ADD when fewer than size are stored, or DELETE when exactly
            // size are stored.
            for (int i = 0; i < keepCarTypes.size(); i++) {
                if (!keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() < size) {
                    ADD = true;
                    UPDATE = false;
                    DELETE = false;
                } else if (keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() < size) {
                    UPDATE = true;
                    ADD = false;
                    DELETE = false;
                    index = i;
                } else if (!keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() == size) {
                    DELETE = true;
                    ADD = false;
                    UPDATE = false;
                } else if (keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() == size) {
                    UPDATE = true;
                    ADD = false;
                    DELETE = false;
                    index = i;
                } else {
                    ADD = false;
                    UPDATE = false;
                    DELETE = false;
                }
                if (UPDATE) {
                    break;
                }

            }

            if (ADD) {
                keepCarTypes.add(keepCarType);
                isPush = true;
            } else if (DELETE) {
                // Index 0 holds the oldest entry. For example, with [A,B,C,D,E] stored and F
                // saved, the list becomes [B,C,D,E,F].
                keepCarTypes.remove(0);
                keepCarTypes.add(keepCarType);
                isPush = true;
            } else if (UPDATE) {
                // Moves the existing entry to the end so it counts as the newest; the list length
                // stays the same.
                keepCarTypes.remove(index);
                keepCarTypes.add(keepCarType);
            }
        } else {
            keepCarTypes.add(keepCarType);
            isPush = true;
        }
        // The space left for browsed cars. For example, 3 saved cars leave room for 2.
        int broswerNum = size - keepCarTypes.size();
        List<KeepCarType> typeList = getBroswerCarType();
        // A car that is now saved is removed from the browsed list so it is not listed twice.
        // Matching uses KeepCarType.equals.
        if (typeList.contains(keepCarType)) {
            typeList.remove(keepCarType);
        }
        // Drops the oldest browsed entries first. For example, 4 browsed entries with room for 2
        // leave the last 2.
        if (typeList.size() > broswerNum) {
            int delteNum = typeList.size() - broswerNum;
            for (int i = 0; i < delteNum; i++) {
                typeList.remove(0);
            }
        }
        LogUtils.e(gson.toJson(keepCarTypes));
        SPUtils.putString("keepcar", gson.toJson(keepCarTypes));
        // An empty browsed list is stored as an empty string, which getBroswerCarType reads back
        // as a new empty list.
        if (typeList.size() <= 0) {
            SPUtils.putString("brosercar", "");
        } else {
            SPUtils.putString("brosercar", gson.toJson(typeList));
        }


    }

    /**
     * Records a browsed car, but only while the saved list has room and does not already contain
     * that car. The browsed list may hold at most size minus the number of saved cars.
     */
    public void keepBroswerCarType(KeepCarType keepCarType) {
        ADD = false;
        UPDATE = false;
        DELETE = false;
        isPush = false;
        int index = 0;
        List<KeepCarType> cartypes = getKeepCarTypes();
        if (cartypes.size() >= size) {
            LogUtils.e("保存车型已满");
            return;
        } else if (cartypes.contains(keepCarType)) {
            LogUtils.e("手动保存的车型已经存在");
            return;
        }
        List<KeepCarType> keepCarTypes = getBroswerCarType();
        // Because of the early return above, num is at least 1 from here on.
        int num = size - cartypes.size();
        if (num == 0) {
            SPUtils.putString("brosercar", "");
        } else {
            // When the browsed list is empty, the car is simply appended and the flag logic is
            // skipped.
            if (num > 0 && keepCarTypes.size() == 0) {
                keepCarTypes.add(keepCarType);
                isPush = true;
            } else {
                // Trims the oldest browsed entries down to num first. For example, with 2 saved
                // cars (num 3) and browsed [X,Y,Z,W], the list becomes [Y,Z,W]; a new car V then
                // triggers DELETE and gives [Z,W,V].
                if (num < keepCarTypes.size()) {
                    int delteNum = keepCarTypes.size() - num;
                    for (int i = 0; i < delteNum; i++) {
                        keepCarTypes.remove(0);
                    }
                    // This uses the same flag rules as keepCarType, with num as the limit. After
                    // the trim the list length equals num, so the loop can only end with UPDATE or
                    // DELETE.
                    for (int i = 0; i < keepCarTypes.size(); i++) {
                        if (!keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() < num) {
                            ADD = true;
                            UPDATE = false;
                            DELETE = false;
                        } else if (keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() < num) {
                            UPDATE = true;
                            ADD = false;
                            DELETE = false;
                            index = i;
                        } else if (!keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() == num) {
                            DELETE = true;
                            ADD = false;
                            UPDATE = false;
                        } else if (keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() == num) {
                            UPDATE = true;
                            ADD = false;
                            DELETE = false;
                            index = i;
                        } else {
                            ADD = false;
                            UPDATE = false;
                            DELETE = false;
                        }
                        if (UPDATE) {
                            break;
                        }
                    }
                } else {
                    // No trim is needed here, so the list length is at most num and ADD becomes
                    // possible while it is shorter than num.
                    for (int i = 0; i < keepCarTypes.size(); i++) {
                        if (!keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() < num) {
                            ADD = true;
                            UPDATE = false;
                            DELETE = false;
                        } else if (keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() < num) {
                            UPDATE = true;
                            ADD = false;
                            DELETE = false;
                            index = i;
                        } else if (!keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() == num) {
                            DELETE = true;
                            ADD = false;
                            UPDATE = false;
                        } else if (keepCarType.equals(keepCarTypes.get(i)) && keepCarTypes.size() == num) {
                            UPDATE = true;
                            ADD = false;
                            DELETE = false;
                            index = i;
                        } else {
                            ADD = false;
                            UPDATE = false;
                            DELETE = false;
                        }
                        if (UPDATE) {
                            break;
                        }

                    }
                }
                    // Applies the action chosen by the flags. Adding an entry or dropping the
                    // oldest one sets isPush; moving an existing entry to the end does not.
                    if (ADD) {
                        keepCarTypes.add(keepCarType);
                        isPush = true;
                    } else if (DELETE) {
                        keepCarTypes.remove(0);
                        keepCarTypes.add(keepCarType);
                        isPush = true;
                    } else if (UPDATE) {
                        keepCarTypes.remove(index);
                        keepCarTypes.add(keepCarType);
                    }
            }
            LogUtils.e(gson.toJson(keepCarTypes));
            // The browsed list is stored oldest first, the same order keepCarType relies on when
            // trimming from index 0.
            SPUtils.putString("brosercar", gson.toJson(keepCarTypes));
        }
    }

    /**
     * 获取 保存车型数量
     */
    public int getCarTypesNum() {
        // Counts saved cars only; browsed cars are not included.
        return getKeepCarTypes().size();
    }

    /**
     * 获取保存车型
     */
    public List<KeepCarType> getCarTypes() {
        List<KeepCarType> keepCarTypes;
        // When isLosgined is true, only browsed cars are returned, newest first. Otherwise saved
        // cars come first, newest first, followed by browsed cars, newest first.
        if (SPUtils.isLosgined()) {
            keepCarTypes = getBroswerCarType();
            Collections.reverse(keepCarTypes);
        } else {
            keepCarTypes = getKeepCarTypes();
            Collections.reverse(keepCarTypes);
            List<KeepCarType> broswerCarTypes = getBroswerCarType();
            Collections.reverse(broswerCarTypes);
            keepCarTypes.addAll(broswerCarTypes);
        }
        return keepCarTypes;
    }

    /**
     * Reads the saved list directly and returns it newest first, regardless of isLosgined.
     */
    public List<KeepCarType> getMineKeepCarTypes() {
        List<KeepCarType> keepCarTypes;
        String keepCarsStr = SPUtils.getString("keepcar", "");
        if (!TextUtils.isEmpty(keepCarsStr)) {
            keepCarTypes = gson.fromJson(keepCarsStr, new TypeToken<List<KeepCarType>>() {
            }.getType());
        } else {
            keepCarTypes = new ArrayList<>(size);
        }
        Collections.reverse(keepCarTypes);

        return keepCarTypes;
    }

    /**
     * 获取 登陆账号绑定车型数量
     */
    public int getLoginCarTypeNum() {
        // Only the first cached "home_data" entry is read; a missing list, an empty list or null
        // car info all give 0.
        int num = 0;
        List<HomeDataBean> homeDataBeanList = SPUtils.readAllObjectPre("home_data");
        if (null != homeDataBeanList && homeDataBeanList.size() > 0) {
            HomeDataBean homeDataBean = homeDataBeanList.get(0);
            List<HomeCarDataBean> dataBeanList = homeDataBean.getUserCarInfo() == null ? new ArrayList<>() : homeDataBean.getUserCarInfo();
            num = dataBeanList.size();
        }

        return num;
    }

    /**
     * Reports whether the most recent keep call on this instance appended a new entry.
     */
    public boolean isPush() {
        return isPush;
    }

    public void setIsPush(boolean isPush) {
        this.isPush = isPush;
    }

    /**
     * Replaces the whole saved list with the given one; null is ignored and leaves the stored list
     * unchanged.
     */
    public void setFillCarTypes(List<KeepCarType> brosercars) {
        if (brosercars != null) {
            /**
             * 保存车型
             */
            SPUtils.putString("keepcar", gson.toJson(brosercars));
        }
    }

    /**
     * 登录账号后，网络的车型和游客保存的车型
     */
    public List<MainTainCarResult.CarInfo> setNetCarTypeAndBroswerCarType() {
        // Builds the account car list from the first cached "home_data" entry, fills the remaining
        // room with browsed cars and converts everything to CarInfo.
        List<KeepCarType> mineKeepCars = new ArrayList<>();
        List<HomeCarDataBean> dataBeanList = new ArrayList<>();
        List<HomeDataBean> homeDataBeanList = SPUtils.readAllObjectPre("home_data");
        if (null != homeDataBeanList && homeDataBeanList.size() > 0) {
            HomeDataBean homeDataBean = homeDataBeanList.get(0);
            dataBeanList = homeDataBean.getUserCarInfo() == null ? new ArrayList<>() : homeDataBean.getUserCarInfo();
        }

        for (HomeCarDataBean carDataBean : dataBeanList) {
            KeepCarType keepCarTypes = new KeepCarType();
            keepCarTypes.setBrandName(carDataBean.getBrandName());
            // Empty strings become 0; any other value must be a plain integer, or Integer.parseInt
            // throws NumberFormatException.
            keepCarTypes.setMillage(TextUtils.isEmpty(carDataBean.getMileage()) ? 0 : Integer.parseInt(carDataBean.getMileage()));
            keepCarTypes.setBrandId(TextUtils.isEmpty(carDataBean.getBrandId()) ? 0 : Integer.parseInt(carDataBean.getBrandId()));
            keepCarTypes.setStyleName(carDataBean.getStyleName());
            keepCarTypes.setStyleId(TextUtils.isEmpty(carDataBean.getStyleId()) ? 0 : Integer.parseInt(carDataBean.getStyleId()));
            keepCarTypes.setId(TextUtils.isEmpty(carDataBean.getId()) ? 0 : Integer.parseInt(carDataBean.getId()));
            keepCarTypes.setModelLevel(carDataBean.getCarLevel());
            mineKeepCars.add(keepCarTypes);
        }

        // Zero or less means the account cars already fill the limit, so the stored browsed list
        // is cleared.
        int num = size - mineKeepCars.size();
        if (num <= 0) {
            SPUtils.putString("brosercar", "");
        } else {

        List<KeepCarType> broserCars = getBroswerCarType();
        if (broserCars.size() > num) {
            int delteNum = broserCars.size() - num;
            for (int i = 0; i < delteNum; i++) {
                broserCars.remove(0);
            }
        }
        // The trimmed list is saved before it is reversed, so storage stays oldest first while the
        // returned list shows the newest browsed car first.
        SPUtils.putString("brosercar", new Gson().toJson(broserCars));
        Collections.reverse(broserCars);
        mineKeepCars.addAll(broserCars);
        }
        List<MainTainCarResult.CarInfo> carInfos = new ArrayList<>();

        for (KeepCarType keepCarType : mineKeepCars) {
            // CarInfo is an inner class, so it needs an enclosing MainTainCarResult instance. The
            // two unused text fields are passed as empty strings.
            MainTainCarResult.CarInfo carInfo = new MainTainCarResult(). new CarInfo(
                    keepCarType.getBrandId(),
                    keepCarType.getBrandName(),
                    keepCarType.getModelLevel(),
                    "",
                    "",
                    keepCarType.getId(),
                    keepCarType.getStyleId(),
                    keepCarType.getStyleName());
            carInfo.setMileage(keepCarType.getMillage());
            carInfos.add(carInfo);
        }


        return carInfos;
    }

    /**
     * 登录账号后，网络的车型和游客保存的车型
     */
    public List<KeepCarType> setNetCarTypeAndBroswerCarType(List<KeepCarType> mineKeepCars) {


        // Same merge as the overload without parameters, but for a list the caller supplies. The
        // browsed cars are appended to that list itself, which is also the return value.
        int num = size - mineKeepCars.size();
        if (num <= 0) {
            SPUtils.putString("brosercar", "");
        } else {
            List<KeepCarType> broserCars = getBroswerCarType();
            if (broserCars.size() > num) {
                int delteNum = broserCars.size() - num;
                for (int i = 0; i < delteNum; i++) {
                    broserCars.remove(0);
                }
            }
            SPUtils.putString("brosercar", new Gson().toJson(broserCars));
            Collections.reverse(broserCars);
            // Browsed cars follow the given cars, newest first; the stored copy keeps its
            // oldest-first order.
            mineKeepCars.addAll(broserCars);
        }


        return mineKeepCars;
    }

    /**
     * 删除保存车型
     */
    public void delete(KeepCarType keepCarType) {
        // Removes the car from both lists. Each list is written back only if it actually contained
        // the car, so deleting an unknown car stores nothing.
        List<KeepCarType> keepCarTypes = getKeepCarTypes();
        List<KeepCarType> typeList = getBroswerCarType();
        if (keepCarTypes.contains(keepCarType)) {
            keepCarTypes.remove(keepCarType);
            SPUtils.putString("keepcar", gson.toJson(keepCarTypes));
        }
        if (typeList.contains(keepCarType)) {
            typeList.remove(keepCarType);
            SPUtils.putString("brosercar", gson.toJson(typeList));
        }


    }

}
