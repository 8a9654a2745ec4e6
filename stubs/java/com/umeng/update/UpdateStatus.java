/*
 * Stand-in for the Umeng update SDK (com.umeng.update, not served by any registry; the update service itself is shut
 * down): the status codes the app switches on, with the old SDK's values.
 */
package com.umeng.update;

public class UpdateStatus {
    public static final int Yes = 0;
    public static final int No = 1;
    public static final int Timeout = 3;
}
