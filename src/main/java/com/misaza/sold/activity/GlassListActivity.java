/*
 * Shows car film products for one product code in a pull-to-refresh expandable list, fetched with
 * AppApi.glassFilmByCode using the fixed pid 3 and the city id saved under "myCityId". onCreate
 * reads the code from the intent, binds the views, registers the listeners, shows the DynamicBox
 * loading layout and sends the first request; pulling down repeats the same request. Replies come
 * back through onSuccess and onError, which share the inherited isPull flag. It becomes true on
 * the first reply routed to onSuccess, and from then on a failure shows a toast instead of the
 * full-screen exception layout. fillDateMessage reuses one adapter across refreshes.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshExpandableListView;
import com.misaza.sold.R;
import com.misaza.sold.adapter.GlassFilmExpandAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.GlassFilmBean;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;

/**
 * 车膜列表
 */
public class GlassListActivity extends BaseActivity implements OnClickListener {
    private ImageButton back;
    private ImageButton share;
    private TextView tv;

    /**
     * Holds the last reply, whose typeName and filmList back the title and the adapter.
     */
    GlassFilmBean listResult;
    /**
     * Fixed first argument of every glassFilmByCode request.
     */
    int pid = 3;
    GlassFilmExpandAdapter adapter;
    private TextView no_content;
    /**
     * Product code parsed in onCreate and reused by pull-down refreshes.
     */
    int code;
    private RelativeLayout rl_container;
    private boolean isFromSuccess;// 是否是从订单成功过来
    private boolean isFrist = true;

    /**
     * Expects a CDSMessage whose result is a GlassFilmBean; the first reply creates the adapter,
     * and later ones swap its film list and notify it.
     */
    private void fillDateMessage(Object t) {
        box.hideAll();
        listResult = (GlassFilmBean) (((CDSMessage) t).getResult());
        tv.setText(listResult.typeName);
        // Ends the pull-down spinner whether the reply came from the first load or from a refresh.
        expandableListView.onRefreshComplete();
        if (adapter == null) {
            adapter = new GlassFilmExpandAdapter(this, listResult.filmList);
            expandableListView.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.setFilmList(listResult.filmList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getViews() {
        tv = (TextView) findViewById(R.id.tv);
        back = (ImageButton) findViewById(R.id.back);
        share = (ImageButton) findViewById(R.id.refush);
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        expandableListView = (PullToRefreshExpandableListView) findViewById(R.id.expandableListView);
        // Removes the default group arrow.
        expandableListView.getRefreshableView().setGroupIndicator(null);
        box = new DynamicBox(this, rl_container);
        no_content = (TextView) findViewById(R.id.no_content);
        // no_content is shown in place of the list when the list is empty.
        expandableListView.setEmptyView(no_content);
        // Only pull-down is enabled; onPullUpToRefresh is left empty.
        expandableListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Declared after getViews but assigned there; onError and fillDateMessage call
     * onRefreshComplete on it.
     */
    PullToRefreshExpandableListView expandableListView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glass_list_activity);
        isFromSuccess = getIntent().getBooleanExtra("isFromSuccess", false);
        String ecode = "";
        // After an order success the code arrives as the string extra "scode"; otherwise it comes
        // from the CommonBean extra "bean".
        if (isFromSuccess) {
            ecode = getIntent().getStringExtra("scode");
        } else {
            ecode = ((CommonBean) getIntent().getSerializableExtra("bean")).getCode();
        }
        // A null or empty code becomes 0, so "" gives code 0 and "15" gives 15; any other
        // non-numeric text makes parseInt throw.
        code = Integer.parseInt(TextUtils.isEmpty(ecode) ? "0" : ecode);
        getViews();
        setListener();
        box.showLoadingLayout();
        AppApi.glassFilmByCode(this, pid, code, SPUtils.getString("myCityId", ""), this);
    }

    @Override
    public void onError(Action action, Object t) {
        // Stops the refresh spinner before any branch runs, so it does not keep spinning after a
        // failure.
        expandableListView.onRefreshComplete();
        super.onError(action, t);
        switch (action) {
        case GLASSFILMLIST_JSON:
            if (t instanceof ResponseErrorMessage) {
                ToastUtil.showToast(this, ((ResponseErrorMessage) t).getMsg());
            } else {
                // isPull is true once a reply has reached onSuccess; before that, the error
                // replaces the page with the exception layout, which has the box click listener
                // set in setListener.
                if (isPull) {
                    ToastUtil.showToast(this, getResources().getString(R.string.error_title));
                } else {
                    box.showExceptionLayout();
                }
            }
            break;
        }
    }

    @Override
    public void onSuccess(Action action, Object t) {
        super.onSuccess(action, t);
        switch (action) {
        case GLASSFILMLIST_JSON:
            if (!isPull) {
                isPull = true;
            }
            if (null != t && t instanceof CDSMessage) {
                fillDateMessage(t);
            } else {
                // A reply that is not a CDSMessage shows the exception layout only while the
                // inherited boxLoading flag is set.
                if (boxLoading) {
                    box.showExceptionLayout();
                }
            }
            break;
        }
    }

    public void setListener() {
        share.setOnClickListener(this);
        back.setOnClickListener(this);
        expandableListView.getRefreshableView().setOnGroupExpandListener(new GlassGroupExpandListener(this));
        expandableListView.getRefreshableView().setOnGroupClickListener(new GlassGroupClickListener(this));
        expandableListView.getRefreshableView().setOnChildClickListener(new GlassChildClickListener(this));
        // Clicks on the exception layout go to GlassBoxRetryListener.
        box.setClickListener(new GlassBoxRetryListener(this));
        expandableListView.setOnRefreshListener(new OnRefreshListener2<ExpandableListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Repeats the onCreate request with the same pid and code and the currently saved
                // city id.
                AppApi.glassFilmByCode(GlassListActivity.this, pid, code, SPUtils.getString("myCityId",
                        ""), GlassListActivity.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
            }
        });
    }

    /**
     * Opens GlassFilmDetailActivity with the code as the string extra "goodsId", so 27 becomes
     * "27".
     */
    public void startNextActivity(int code) {
        Intent intent = new Intent();
        intent.setClass(this, GlassFilmDetailActivity.class);
        intent.putExtra("goodsId", code + "");
        startActivity(intent);
    }

}
