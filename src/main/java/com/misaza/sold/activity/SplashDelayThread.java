/*
 * Sleeps SPLASH_TIME milliseconds off the main thread, then sends empty message 10 to the welcome
 * activity's handler, even if the sleep was interrupted.
 */
package com.misaza.sold.activity;

/**
 * 启动页停留一段时间后通知WelcomeHandler进入首页
 */
class SplashDelayThread extends Thread {
    /** 启动页停留时间(毫秒) **/
    static final long SPLASH_TIME = 2000;
    final WelcomeActivity activity;

    SplashDelayThread(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SPLASH_TIME);
        } catch (InterruptedException e) {
            // 被打断时直接进入首页
        }
        activity.handler.sendEmptyMessage(10);
    }
}
