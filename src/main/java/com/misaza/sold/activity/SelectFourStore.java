/*
 * Lists the 4S stores that offer one service project, which arrives as the "maintain" intent
 * extra, in a pull-to-refresh list of 20 stores per page. onCreate requests the first page under a
 * loading box. Pulling down reloads page 1; pulling up requests pageNum, which fillDataForView has
 * already advanced past the last loaded page. fillDataForView either replaces or appends the
 * recommended stores, then after 100ms posts SelectFourStoreBothModeTask if more pages remain and
 * SelectFourStorePullFromStartTask otherwise. isPull decides whether results and errors touch the
 * full-screen box or only end the refresh.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.adapter.SelectFoursAdapter;
import com.misaza.sold.app.App;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.MainTainFourStore;
import com.misaza.sold.bean.MainTainProject.ProjectInfo.MainTainList.ProjectList;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务项目下的 4S 店列表
 */
public class SelectFourStore extends BaseActivity implements View.OnClickListener {

    PullToRefreshListView listView;
    private SelectFoursAdapter adapter;
    private ProjectList project;
    private MainTainFourStore stores;
    private List<MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo> storeInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_fours);
        // pageSize, pageNum, isPull and cityId are fields inherited from BaseActivity. pageSize
        // must be set before the first loadStores call.
        pageSize = 20;
        // The extra must be present: loadStores dereferences project without a check.
        project = (ProjectList) getIntent().getSerializableExtra("maintain");
        getViews();
        setViews();
        setListeners();
        box.showLoadingLayout();
        loadStores();
    }

    @Override
    public void getViews() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_Title = (TextView) findViewById(R.id.tv_title);
        listView = (PullToRefreshListView) findViewById(R.id.lv_fours);
        // The box wraps the list, so its loading and exception layouts cover the list.
        box = new DynamicBox(mContext, listView);
    }

    @Override
    public void setViews() {
        // Both pull directions start enabled.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        tv_Title.setText(getResources().getString(R.string.title_activity_goods_and_shop));
    }

    @Override
    public void setListeners() {
        ib_back.setOnClickListener(this);
        box.setClickListener(new SelectFourStoreBoxClickListener(this));
        listView.setOnItemClickListener(new SelectFourStoreItemClickListener(this));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // isPull keeps a pull's result or failure from touching the full-screen box.
                isPull = true;
                // Resetting pageNum to 1 makes fillDataForView replace the rows instead of
                // appending them.
                pageNum = 1;
                loadStores();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                isPull = true;
                // pageNum is left as it is here, because fillDataForView already moved it to the
                // next page.
                loadStores();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * 按服务项目请求门店，只有定位成功（61 GPS、161 网络）时才带上经纬度
     */
    final void loadStores() {
        // When not located, both coordinates are sent as -1.
        boolean located = App.startupCountC == 61 || App.startupCountC == 161;
        // getTypeId must be a numeric string, because Integer.parseInt throws otherwise.
        AppApi.fourSStore(mContext, project.getStyleId(), project.getGoodsTag(), Integer.parseInt(project.getTypeId()),
                project.getCarLevel(), project.getPublishPrice(), project.getGoodsTagName(), project.getSecondKill(),
                cityId, pageSize, pageNum, located ? App.longitude : -1, located ? App.latitude : -1, "", "0", this);
    }

    @Override
    public void onSuccess(Action action, Object result) {
        super.onSuccess(action, result);
        switch (action) {
            case FOURSSTORE_JSON:
                // The success result is cast directly, so FOURSSTORE_JSON must deliver a
                // MainTainFourStore.
                stores = (MainTainFourStore) result;
                fillDataForView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Action action, Object result) {
        super.onError(action, result);
        switch (action) {
            case FOURSSTORE_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) result).getMsg());
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.get_data_falied));
                }
                // Only a non-pull load replaces the screen with the exception layout; a failed
                // pull keeps the rows already shown.
                if (!isPull) {
                    box.showExceptionLayout();
                }
                // The refresh indicator is ended in both cases, so a failed pull does not keep
                // spinning.
                listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }

    private void fillDataForView() {
        MainTainFourStore.FourStoreInfo.FourStoreList list = stores.getResult().getList();
        // On the first response, the adapter is created from this page's recommended stores
        // together with secondKill and the project.
        if (adapter == null) {
            adapter = new SelectFoursAdapter(mContext, list.getRecommentList(), list.getSecondKill(), project);
            listView.setAdapter(adapter);
            // storeInfos mirrors every row loaded so far and is the source for later appends.
            storeInfos.clear();
            storeInfos.addAll(list.getRecommentList());
        } else {
            listView.onRefreshComplete();
            // pageNum == 1 means a pull-down reload, so the page replaces the rows. Otherwise the
            // page is appended and the adapter gets a fresh copy of the whole list; for example,
            // two pages of 20 give 40 rows.
            if (pageNum == 1) {
                adapter.setStores(list.getRecommentList());
                storeInfos.clear();
                storeInfos.addAll(list.getRecommentList());
            } else {
                storeInfos.addAll(list.getRecommentList());
                adapter.setStores(new ArrayList<>(storeInfos));
            }
            adapter.notifyDataSetChanged();
        }
        // Advancing here makes the next pull-up fetch the following page. After page 1 of 3 the
        // value becomes 2, while after page 3 of 3 it stays 3.
        if (pageNum < list.getTotalPageNum()) {
            pageNum++;
            new Handler().postDelayed(new SelectFourStoreBothModeTask(this), 100);
        } else {
            new Handler().postDelayed(new SelectFourStorePullFromStartTask(this), 100);
        }
        // Pulls never showed the box, so only a non-pull load hides it.
        if (!isPull) {
            box.hideAll();
        }
    }
}
