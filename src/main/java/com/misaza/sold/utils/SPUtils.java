/*
 * Typed getters and setters over one private SharedPreferences file opened when the class loads,
 * plus helpers that store Java objects as Base64 text in any named preferences file. Every put and
 * remove on the default file goes through the single shared editor ed and commits at once. Doubles
 * are kept as strings, so a key written by putDouble must be read back with getDouble. The login
 * helpers read the fixed keys user_id and user_phone.
 */
package com.misaza.sold.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.misaza.api.codec.binary.Base64;
import com.misaza.sold.app.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * description: 键值对存储，公用接口
 */
public class SPUtils {
    private static final String name = "SharedPreferences";
    /**
     * Runs at class load, so App.getInstance() must already return the application before any
     * member of this class is first used.
     */
    public static SharedPreferences sp = App.getInstance().getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    /**
     * One editor shared by every put and remove call on the default file; each call commits right
     * away instead of batching.
     */
    public static SharedPreferences.Editor ed = sp.edit();

    private SPUtils() {

    }

    /**
     * 查询boolean
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static String getCityId() {
        // Returns null when no city id has been stored, so callers that parse it must have saved
        // one first.
        return getString("myCityId", null);
    }

    /**
     * 查询Double
     */
    public static double getDouble(String key, double defValue) {
        // Reads text because putDouble stores the value with putString; a missing key falls back
        // to the default turned into text, e.g. 2.5 becomes "2.5" and parses back to 2.5. A key
        // holding a non-string value makes getString throw ClassCastException.
        String string = sp.getString(key, defValue + "");
        return Double.parseDouble(string);
    }

    /**
     * 查询float
     */
    public static float getFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    /**
     * 查询int
     */
    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * 查询Long
     */
    public static long getLong(String key, Long defValue) {
        // The default is a boxed Long that is unboxed for this call, so passing null throws
        // NullPointerException.
        return sp.getLong(key, defValue);
    }

    /**
     * 查询String
     */
    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static long getTimeId() {
        Date date = new Date();
        long time = date.getTime();
        return time;
    }

    public static String getUserId() {
        return getString("user_id", null);
    }

    public static String getUserIdenty() {
        return getString("user_identy", null);
    }

    public static String getUserPhone() {
        return getString("user_phone", null);
    }

    /**
     * 用户是否登陆
     */
    public static boolean isLosgined() {
        // The user counts as logged in only when user_id and user_phone both hold a value; if
        // either key is missing the result is false.
        if ((getString("user_id", null) != null) && (getString("user_phone", null) != null)) return true;
        return false;
    }

    /**
     * 保存boolean数据
     */
    public static boolean putBoolean(String key, boolean values) {
        // Returns true whenever put and commit throw nothing; the boolean that commit itself
        // returns is not checked.
        boolean b = false;
        try {
            ed.putBoolean(key, values);
            ed.commit();
            b = true;
        } catch (Exception e) {
            b = false;
        }

        return b;
    }

    /**
     * 保存double
     */
    public static boolean putDouble(String key, double values) {
        boolean b = false;
        try {
            // Stores the double as its decimal string, e.g. 3.0 becomes "3.0", which getDouble
            // later parses back.
            ed.putString(key, values + "");
            ed.commit();
            b = true;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * 保存float
     */
    public static boolean putFloat(String key, float values) {
        boolean b = false;
        try {
            ed.putFloat(key, values);
            ed.commit();
            b = true;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * 保存int
     */
    public static boolean putInt(String key, int values) {
        boolean b = false;
        try {
            ed.putInt(key, values);
            ed.commit();
            b = true;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * 保存long
     */
    public static boolean putLong(String key, Long values) {
        boolean b = false;
        try {
            // The Long is unboxed here, so a null value throws NullPointerException inside the try
            // and the method returns false.
            ed.putLong(key, values);
            ed.commit();
            b = true;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * 保存String
     */
    public static boolean putString(String key, String values) {
        boolean b = false;
        try {
            // Per SharedPreferences.Editor, a null value removes the key, so later reads return
            // their default.
            ed.putString(key, values);
            ed.commit();
            b = true;
        } catch (Exception e) {
            b = false;
        }

        return b;
    }

    /**
     * 读取对象
     */
    public static <T> List<T> readAllObjectPre(String spName) {
        // Loads every entry of the named file, each expected to be a Base64 string written by
        // saveObjectPre. An entry that fails to decode or deserialize is printed and skipped, so
        // the list can be shorter than the file, and its order follows map iteration, which need
        // not match save order.
        Map<String, ?> maps = App.getInstance().getSharedPreferences(spName, Context.MODE_APPEND).getAll();
        List<T> data = new ArrayList<T>();
        for (Iterator<?> i = maps.values().iterator(); i.hasNext(); ) {
            String next = (String) i.next();
            byte[] base64 = Base64.decodeBase64(next.getBytes());
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64);
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                T obj = (T) objectInputStream.readObject();
                data.add(obj);
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 删除对象
     */
    public static void removeObjectPre(String spName, String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(spName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = null;
        if (sp != null) editor = sp.edit();
        // A null or empty key clears every entry in the file instead of removing just one.
        if (key != null && !"".equals(key)) editor.remove(key);
        else editor.clear();
        editor.commit();
    }

    /**
     * 清除
     */
    public static void removeShare(String key) {
        // Acts only on the default file, not on the files used by the object helpers.
        ed.remove(key);
        ed.commit();
    }

    /**
     * 保存存储对象
     */
    public static void saveObjectPre(String spName, String objectKey, Object object) {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(spName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) editor = sharedPreferences.edit();
        if (editor != null) {
            if (object != null) {
                // Uses Java object streams, so the object must implement Serializable; the bytes
                // are Base64-encoded because a preferences file only holds strings.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(object);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                byte[] objectBuffer = byteArrayOutputStream.toByteArray();
                editor.putString(objectKey, new String(Base64.encodeBase64(objectBuffer)));
            }
            // Commits even when object is null, and in that case nothing in the file changes.
            editor.commit();
        }
    }
}
