/*
 * Shows a city's promotional activities in a pull-to-refresh scroll view with a nested list, with
 * a DynamicBox overlay for the loading, error and offline states. onCreateView builds the view
 * once and calls AppApi.activities for the stored city id. The reply comes back through onSuccess
 * or onError, which either fill the adapter or pick an overlay layout. The firstLoading flag is
 * set by showBoxLoading and cleared by a pull refresh, and it decides whether a failure shows an
 * error layout or just hides the overlay. Tapping a row opens that activity's web link in
 * WebViewActivity.
 */
package com.misaza.sold.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshScrollView;
import com.misaza.sold.R;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.adapter.FragmentActivitiesListViewAdapter;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.bean.ActivitiesBean;
import com.misaza.sold.bean.ActivitiesBean.Activities;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.HomeDataBean.HomeShareBean;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.ListViewForScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * The fragment is its own list item listener and its own refresh listener, and it is also passed
 * to AppApi as the request callback.
 */
public class TabActivitiesFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnRefreshListener2<ScrollView> {
    private View rootView;
    private ListViewForScrollView activities_lv;
    private TextView not_close;
    private TextView title_tv;
    private PullToRefreshScrollView home_activities_sv;
    private FragmentActivitiesListViewAdapter activitiesListViewAdapter;
    /**
     * Replaced on each successful response, and its indices are the list positions that
     * onItemClick reads.
     */
    private ArrayList<Activities> activities;
    /**
     * Points at the most recently created instance, because onCreateView assigns it.
     */
    public static TabActivitiesFragment tabActivitiesFragment;
    /**
     * True during an initial load or a retry, where a failure should leave an error layout. False
     * during a pull refresh, where a failure only hides the overlay.
     */
    private boolean firstLoading;
    Activity activity;

    @Override
    public void getViews() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across view recreation, so the request and the listener setup
        // run only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_activities, container, false);
            initViews(rootView);
            tabActivitiesFragment = this;
            box = new DynamicBox(activity, home_activities_sv);
            title_tv.setText("天天有优惠 养车更便宜");
            activitiesListViewAdapter = new FragmentActivitiesListViewAdapter(activity);
            home_activities_sv.setMode(Mode.PULL_FROM_START);
            home_activities_sv.setOnRefreshListener(this);
            // The footer is added here before any setAdapter call, because ListView required that
            // order before API 19.
            activities_lv.addFooterView(footerView);
            activities_lv.setOnItemClickListener(this);
            showBoxLoading(FIRST_LOADING);
            // With no stored city id, no request is sent. firstLoading was just set, so
            // closeBoxLoding(FIRST_LOADING) shows the exception layout.
            if (!TextUtils.isEmpty(SPUtils.getCityId())) {
                AppApi.activities(activity, SPUtils.getCityId(), this);
            } else {
                closeBoxLoding(FIRST_LOADING);
            }
            // Tapping the overlay repeats the initial load: the loading layout, then the request
            // or, with no city, the exception layout.
            box.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBoxLoading(FIRST_LOADING);
                    if (!TextUtils.isEmpty(SPUtils.getCityId())) {
                        AppApi.activities(activity, SPUtils.getCityId(), TabActivitiesFragment.this);
                    } else {
                        closeBoxLoding(FIRST_LOADING);
                    }
                }
            });
        } else {
            // A reused view may still be attached to its previous container, and Android refuses
            // to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private final static int FIRST_LOADING = 1;

    /**
     * Any index other than FIRST_LOADING clears the flag, though this class only ever passes
     * FIRST_LOADING.
     */
    final void showBoxLoading(int index) {
        if (index == FIRST_LOADING) {
            firstLoading = true;
        } else {
            firstLoading = false;
        }

        box.showLoadingLayout();
    }

    /**
     * Handler的使用
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message whose what is 1 reruns the same initial load as the overlay's retry click.
            switch (msg.what) {
                case FIRST_LOADING:
                    showBoxLoading(FIRST_LOADING);
                    if (!TextUtils.isEmpty(SPUtils.getCityId())) {
                        AppApi.activities(activity, SPUtils.getCityId(), TabActivitiesFragment.this);
                    } else {
                        closeBoxLoding(FIRST_LOADING);
                    }
                    break;
            }
        }
    };

    @Override
    public void firstload() {
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onSuccess(Action action, Object result) {
        // Ends the pull indicator on every reply, even when no pull refresh started the request.
        home_activities_sv.onRefreshComplete();
        if (action == Action.ACTIVITIES_JSON) {
            // A null reply or one that is not a CDSMessage goes to closeBoxLoding, which shows the
            // exception layout on a first load and hides the overlay otherwise.
            if (null != result && result instanceof CDSMessage) {
                fillDateMessage(result);
            } else {
                closeBoxLoding(FIRST_LOADING);
            }
        }
    }

    private void fillDateMessage(Object result) {
        @SuppressWarnings("unchecked")
        CDSMessage<ActivitiesBean> homeData = (CDSMessage<ActivitiesBean>) result;
        if (homeData.getResult() != null) {
            activities = homeData.getResult().getActivityList();
            // A non-empty list shows the rows. A null or empty list hides the list and shows the
            // not_close text, and both cases clear the overlay.
            if (null != activities && activities.size() > 0) {
                activities_lv.setVisibility(View.VISIBLE);
                not_close.setVisibility(View.GONE);
                box.hideAll();
                activitiesListViewAdapter.setActivities(activities);
                activities_lv.setAdapter(activitiesListViewAdapter);
            } else {
                box.hideAll();
                activities_lv.setVisibility(View.GONE);
                not_close.setVisibility(View.VISIBLE);
            }
        } else {
            closeBoxLoding(FIRST_LOADING);
        }
    }

    private View footerView;

    private void initViews(View view) {
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        home_activities_sv = (PullToRefreshScrollView) view.findViewById(R.id.home_activities_sv);
        activities_lv = (ListViewForScrollView) view.findViewById(R.id.home_activities_lv);
        not_close = (TextView) view.findViewById(R.id.not_close);
        // Inflated without a parent, so the root layout parameters of view_item_no_more are not
        // applied.
        footerView = LayoutInflater.from(context).inflate(R.layout.view_item_no_more, null);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the footer sits after the last activity and opens nothing
        if (position < activities.size()) {
            String value = activities.get(position).getLinkUrl();
            String shareTitle = activities.get(position).getActivityName();
            HomeShareBean shareBean = activities.get(position).getShareContents();
            if (null != value && (value.contains("http://") || value.contains("https://"))) {
                // The extras key is myUrl, and it holds the link after Utils.AddUrlExtra has
                // processed it. A title and a share bean are added only when present.
                String url = Utils.AddUrlExtra(getActivity(), value, true);
                Bundle args = new Bundle();
                args.putString("myUrl", url);
                if (!TextUtils.isEmpty(shareTitle)) {
                    args.putString("title", shareTitle);
                }
                if (null != shareBean) {
                    args.putSerializable("shareBean", shareBean);
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtras(args);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onError(Action action, Object result) {
        home_activities_sv.onRefreshComplete();
        if (result instanceof String) {
            String errorCode = (String) result;
            // Code 3003 shows the network-unavailable toast and calls closeBoxLoding(2), which on
            // a first load shows the internet-off layout. Code 3001 shows the connection-failed
            // toast, and other codes show no toast.
            if ("3003".equals(errorCode)) {
                ToastUtil.showToast(activity, getResources().getString(R.string.error_network_unavailable));
                closeBoxLoding(2);
            } else if ("3001".equals(errorCode)) {
                ToastUtil.showToast(activity, getResources().getString(R.string.error_connection_failed));
                closeBoxLoding(FIRST_LOADING);
            }
        }

        // Runs after the error-code branch, so for the activities action on a first load the
        // exception layout is the one left showing.
        if (action == Action.ACTIVITIES_JSON) {
            closeBoxLoding(FIRST_LOADING);
        }
    }

    /**
     * Shows the exception layout for index 1 and the internet-off layout for any other index, but
     * only when firstLoading is true. During a pull refresh (flag false), any failure simply hides
     * the overlay.
     */
    final void closeBoxLoding(int index) {
        if (firstLoading) {
            if (index == FIRST_LOADING) {
                box.showExceptionLayout();
            } else {
                box.showInternetOffLayout();
            }
        } else {
            box.hideAll();
        }
    }

    @Override
    public void pullUpload(int totalCount) {

    }

    /**
     * Pairs with onPageStart in onResume under the same page name, so the analytics library can
     * match the start and end of the page view.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TabActivitiesFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 统计时长
        MobclickAgent.onPageStart("TabActivitiesFragment");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing the flag means a failed refresh hides the overlay and leaves the current list
        // in place rather than covering it with an error layout.
        firstLoading = false;
        AppApi.activities(activity, SPUtils.getCityId(), this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Sends the same request as a pull-down, although the mode set in onCreateView enables
        // only pulling from the start.
        firstLoading = false;
        AppApi.activities(activity, SPUtils.getCityId(), this);
    }

}
