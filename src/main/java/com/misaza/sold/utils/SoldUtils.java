/*
 * Rebuilds the saved Member from the string stored under the preferences key "member", returning
 * null when that lookup gives null or deserializing fails.
 */
package com.misaza.sold.utils;

import android.content.Context;

import com.misaza.sold.bean.Member;
import com.misaza.sold.preferences.MySharedPreferences;

public class SoldUtils {

    public static Member getSoldMember(Context context) {
        Member member = null;
        String memberstr = MySharedPreferences.getValueByKey(context, "member");
        if (null != memberstr) {
            try {
                member = (Member) MySharedPreferences
                        .deSerialization(memberstr);

            } catch (Exception e) {
                // Any failure, including a wrong object type, is only logged and yields null.
                e.printStackTrace();
            }
        }
        return member;
    }
}
