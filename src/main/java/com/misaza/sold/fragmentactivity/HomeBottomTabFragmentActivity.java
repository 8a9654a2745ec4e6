/*
 * Hosts the app's four main screens as fragments in a FragmentTabHost, with a RadioGroup acting as
 * the visible bottom bar, and on creation starts the push SDK and the Umeng update check. Radio
 * selection drives the tab host, and positionFlag records the chosen index. Other screens can pick
 * a tab by passing an "index" string extra, which onNewIntent applies. Each onResume either opens
 * the guide screen (first run or a newer version code) or consumes a push payload stored in
 * SPUtils under "pushbean", clearing it so it is handled once. The back key needs a second press
 * within two seconds to exit; a Handler message resets the flag.
 */
package com.misaza.sold.fragmentactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.activity.GuideActivity;
import com.misaza.sold.base.BaseFragmentActivity;
import com.misaza.sold.bean.PushBean;
import com.misaza.sold.dialog.PushDialog;
import com.misaza.sold.fragment.TabActivitiesFragment;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.fragment.TabMyFragment;
import com.misaza.sold.fragment.TabSaleCarFragment;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.PushManager.PushVersion;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class HomeBottomTabFragmentActivity extends BaseFragmentActivity {
    FragmentTabHost mTabHost;
    RadioGroup mTabRg;
    private RadioButton home_home;
    private RadioButton home_activities;
    private RadioButton home_order;
    private RadioButton home_my;
    ImageView taoyouhui_new;
    /**
     * Index of the selected tab, 0 to 3 in the order of fragments; written by the radio listener
     * and by onNewIntent.
     */
    int positionFlag = 0;
    private String carAccessoryUrl;
    /**
     * True only during the two-second window after the first back press.
     */
    boolean isExit = false;
    /**
     * Order fixes the tab indices: tab i shows fragments[i] under tag "i", and the radio cases map
     * home, activities, order and my to 0, 1, 2 and 3.
     */
    final Class[] fragments = new Class[]{TabHomeFragment.class, TabActivitiesFragment.class,
            TabSaleCarFragment.class, TabMyFragment.class};
    /**
     * A message with what == 1 is posted by exit() with a 2000 ms delay and ends the double-press
     * window.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    isExit = false;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push SDK is initialised before the layout is inflated, so it starts even if view
        // setup fails later.
        PushManager.getInstance().initialize(this);
        setContentView(R.layout.home_bottomtab_layout);
        initView();
        setListeners();
        checkUpdata();

    }

    private void checkUpdata() {
        // Restricts the update check to Wi-Fi, then starts it; the result and dialog listeners are
        // registered after the check is requested.
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.update(this);
        // Only status 0 is logged; every other update result is ignored.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,
                                         UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0: // has update
                        MobclickAgent.onEvent(mContext, "main_newshow");
                        break;
                }
            }
        });
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            @Override
            public void onClick(int status) {
                // Dialog statuses 5 and 7 record the same event; other button statuses are not
                // logged.
                switch (status) {
                    case 5:
                        MobclickAgent.onEvent(HomeBottomTabFragmentActivity.this, "main_newshow_update");
                        break;
                    case 7:
                        MobclickAgent.onEvent(HomeBottomTabFragmentActivity.this, "main_newshow_update");
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops a single press from finishing the activity; all other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at t=0 sets isExit and shows the hint; a second press before t=2000 ms
        // finds it true and exits. After 2000 ms the handler clears it, so a later press starts
        // over.
        if (!isExit) {
            isExit = true;
            ToastUtil.showToast(getApplicationContext(), "再按一次退出程序");
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessageDelayed(msg, 2000);
        } else {
            // The hint toast is cancelled so it does not stay on screen after the app closes.
            ToastUtil.cancelToast();
            Tools.appExit(this);
        }

    }

    private void initView() {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; realtabcontent is the container the tab fragments are
        // placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // Tags and indicators are the strings "0" to "3", matching each fragment's index.
        for (int i = 0; i < fragments.length; i++) {
            TabHost.TabSpec spec = mTabHost.newTabSpec("" + i).setIndicator(
                    "" + i);
            mTabHost.addTab(spec, fragments[i], null);
        }
        mTabRg = (RadioGroup) findViewById(R.id.main_tab_rg);
        home_home = (RadioButton) findViewById(R.id.home_home);
        home_activities = (RadioButton) findViewById(R.id.home_activities);
        home_order = (RadioButton) findViewById(R.id.home_order);
        home_my = (RadioButton) findViewById(R.id.home_my);
        taoyouhui_new = (ImageView) findViewById(R.id.taoyouhui_new);
        // Decides whether the badge on the activities tab is shown before any tab is selected.
        checkIfHaveNewActivity();
        mTabRg
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Each case logs an event, switches the tab and stores positionFlag.
                        // Calling check with the id that is already checked does not fire this
                        // listener again, so there is no recursion.
                        switch (checkedId) {
                            case R.id.home_home:
                                MobclickAgent.onEvent(mContext, "tab_main");
                                mTabHost.setCurrentTab(0);
                                mTabRg.check(R.id.home_home);
                                positionFlag = 0;
                                break;
                            case R.id.home_activities:
                                // Opening the activities tab hides the badge and stores the flag,
                                // so checkIfHaveNewActivity keeps it hidden on later launches.
                                taoyouhui_new.setVisibility(View.GONE);
                                SPUtils.putBoolean("isFirstShowtaoyouhui", true);// 活动张点一下，再也不显示new标签了
                                MobclickAgent.onEvent(mContext, "tab_events");
                                positionFlag = 1;
                                mTabRg.check(R.id.home_activities);
                                mTabHost.setCurrentTab(1);
                                break;
                            case R.id.home_order:
                                MobclickAgent.onEvent(HomeBottomTabFragmentActivity.this, "tab_order");
                                positionFlag = 2;
                                mTabRg.check(R.id.home_order);
                                mTabHost.setCurrentTab(2);
                                break;
                            case R.id.home_my:
                                MobclickAgent.onEvent(HomeBottomTabFragmentActivity.this, "tab_my");
                                positionFlag = 3;
                                mTabRg.check(R.id.home_my);
                                mTabHost.setCurrentTab(3);
                                break;
                        }
                    }

                });
        // Home is selected only after the listener is attached.
        mTabHost.setCurrentTab(0);// 默认选中首页
        mTabRg.check(R.id.home_home);// 默认选中首页
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (mTabHost.getCurrentTab() == fragments.length - 1) {
                }
            }
        });
    }

    /**
     * 说明: 检查是否有活动可以显示new标签
     */
    public void checkIfHaveNewActivity() {
        // The flag defaults to false, so on a fresh install the badge is VISIBLE. Once the flag is
        // stored as true it is set INVISIBLE here and keeps its space, whereas the tab handlers
        // use GONE.
        boolean isFirstShowtaoyouhui = SPUtils.getBoolean(
                "isFirstShowtaoyouhui", false);// 是否第一次进来显示淘优惠new
        if (!isFirstShowtaoyouhui) {// 第一次进来
            taoyouhui_new.setVisibility(View.VISIBLE);
        } else {
            taoyouhui_new.setVisibility(View.INVISIBLE);
        }
    }

    public void carAccessoryUrl(String carAccessoryUrl) {
        this.carAccessoryUrl = carAccessoryUrl;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("onNewIntent");
        // The index arrives as a string, for example "3" from MyOrderActivity's back button. It
        // must parse as a decimal number. A value outside 0 to 3 switches the tab but matches no
        // radio branch below.
        String indexNum = intent.getStringExtra("index");
        if (indexNum != null) {
            positionFlag = Integer.parseInt(indexNum);
            mTabHost.setCurrentTab(Integer.parseInt(indexNum));
            // Checking a radio button also fires the group's listener, which repeats the tab
            // switch and logs the tab event.
            if (positionFlag == 0) {
                home_home.setChecked(true);
            } else if (positionFlag == 1) {
                taoyouhui_new.setVisibility(View.GONE);
                SPUtils.putBoolean("isFirstShowtaoyouhui", true);// 活动张点一下，再也不显示new标签了
                home_activities.setChecked(true);
            } else if (positionFlag == 2) {
                home_order.setChecked(true);
            } else if (positionFlag == 3) {
                home_my.setChecked(true);
            }
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Raw push payload saved by the push handling; an empty string means nothing is pending.
        String data = SPUtils.getString("pushbean", "");
        PushVersion version = com.misaza.sold.utils.PushManager.getPushVersion(data);
        // isFirstEnter defaults to true. Example: an installed version code of 12 against a stored
        // 11 opens the guide instead of handling the push.
        boolean isFirstEnter = SPUtils.getBoolean("isFirstEnter", true);
        // first launch or newly installed version shows the guide, otherwise a pending push is handled
        if (isFirstEnter || mSession.getVersionCode() > SPUtils.getInt("currentVersionCode", 0)) {
            startActivity(new Intent(HomeBottomTabFragmentActivity.this, GuideActivity.class));
        } else {
            if (PushVersion.VERSION_OLD == version) {//老版本跳转推送页面
                // The stored payload is cleared before the dialog opens, so a later onResume does
                // not show the same push again.
                if (!CheckUtil.isEmpty(data)) {
                    PushBean pushBean = com.misaza.sold.utils.PushManager.getPushBean(data);
                    SPUtils.putString("pushbean", "");
                    if (!CheckUtil.isEmpty(pushBean) && !CheckUtil.isEmpty(pushBean.getUrl())) {
                        Intent intent = new Intent(HomeBottomTabFragmentActivity.this, PushDialog.class);
                        // PushDialog receives the unparsed payload string; the bean parsed here is
                        // only used to require a non-empty url.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("pushData", data);
                        startActivity(intent);
                    }
                }
            } else if (PushVersion.VERSION_NEW == version) {
                // In the new format the payload is parsed with Gson directly and handed to
                // PushManager to act on, after the stored copy is cleared.
                if (!TextUtils.isEmpty(data)) {
                    PushBean pushBean = new Gson().fromJson(data, PushBean.class);
                    SPUtils.putString("pushbean", "");
                    com.misaza.sold.utils.PushManager.doDialogPushAction(HomeBottomTabFragmentActivity.this, pushBean);
                }
            }

        }
    }
}
