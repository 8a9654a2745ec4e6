/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): only the members this app calls.
 * There is no push service here: initialize() only logs that the app asked for push, so the
 * app's receiver only gets what a test sends it.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        Log.d("PushManager", "push initialized for " + context.getPackageName());
    }
}
