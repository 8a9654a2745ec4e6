/*
 * Stand-in for the Umeng update SDK (com.umeng.update, not served by any registry): the update-check callback.
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
