/*
 * Shows an order list in a pull-to-refresh ListView. initDate fires the first request behind a
 * loading box, pull-down reloads page 1, and pull-up asks for currentPage + 1, all with the same
 * trailing argument 3. Each response reaches onSuccess, which replaces the accumulated list on
 * page 1 and appends on later pages. loadDateOver then ends the refresh and, once the last page is
 * reached, switches to pull-from-start. Retry clicks and the delayed mode reset go through
 * NoConsumptionRetryListener and NoConsumptionResetTask.
 */
package com.misaza.sold.orderpager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.sold.activity.OrderDetailPadActivity;
import com.misaza.sold.adapter.MyOrderNoPayAdapter;
import com.misaza.sold.base.BaseOrderPager;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.OrderListAllBean;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.views.DynamicBox;

import java.util.List;

public class NoConsumptionPager extends BaseOrderPager implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ApiRequestListener {

    /**
     * Orders accumulated across pages; page 1 replaces the list, later pages extend it, and the
     * adapter is given this list.
     */
    private List<OrderListAllBean.OrderListBean> allListBean;
    private MyOrderNoPayAdapter myorder_all;
    private CDSMessage<OrderListAllBean> allList;
    /**
     * Page number of the last handled response; it is used for the next pull-up request and
     * compared with the total page count.
     */
    private int currentPage;
    /**
     * Orders from the latest response only.
     */
    private List<OrderListAllBean.OrderListBean> listBean;
    /**
     * Cleared after the first success, so later errors no longer show the exception layout over a
     * filled list.
     */
    protected boolean boxLoading = true;//列表加载开始及结束
    public NoConsumptionPager(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        // The box wraps the list view so loading and exception layouts can replace it.
        box = new DynamicBox(mContext, pull_listView);
    }


    @Override
    public void initDate() {
        // The retry handler is attached only if the network is available when initDate runs.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            // 绑定需要被重试页面，添加重试事件
            box.setClickListener(new NoConsumptionRetryListener(this));
        }
        // Only the first load shows the loading layout and sends the request from here.
        if (boxLoading) {
            box.showLoadingLayout();
            AppApi.orderListAll(mContext, SPUtils.getUserId(), 1, "20", 3, this);
        }
        pull_listView.setOnItemClickListener(this);
        pull_listView.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext,
                OrderDetailPadActivity.class);
        // The position is shifted by one for the list's header row: tapping the first order gives
        // position 1 and index 0.
        intent.putExtra("orderId",allListBean.get(position - 1).getEncryptId());
        intent.putExtra("index_value",2);
        intent.putExtra("status",allListBean.get(position -1).getStatus());
        mContext.startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        AppApi.orderListAll(mContext, SPUtils.getUserId(), 1, "20", 3, this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Clearing isPull makes fillDateMessage skip its empty-view check for this load-more
        // response.
        AppApi.orderListAll(mContext, SPUtils.getUserId(), currentPage + 1, "20", 3, this);
        isPull = false;
    }

    @Override
    public void onSuccess(AppApi.Action action, Object resultBody) {

        // Other actions or bodies skip parsing but still reach loadDateOver, which stops the
        // refresh indicator.
        if (action.equals(AppApi.Action.ORDER_LIST_ALL_JSON) && resultBody != null && resultBody instanceof CDSMessage) {
            if (boxLoading) {
                box.hideAll();
                boxLoading = false;
            }
            // Unchecked cast; the instanceof test above guards only the raw type.
            allList = (CDSMessage) resultBody;
            listBean = allList.getResult().getOrderList();
            fillDateMessage(resultBody);
        }
        loadDateOver();
    }

    @Override
    public void onError(AppApi.Action action, Object resultBody) {
        super.onError(action, resultBody);
        // Ends the refresh spinner, and shows the exception layout only during the initial load
        // with network available.
        pull_listView.onRefreshComplete();
        if (CommonUtils.isNetworkAvailable(mContext) && boxLoading) {
            box.showExceptionLayout();
        }
    }


    private void fillDateMessage(Object resultBody){
        //如果是下拉刷新，直接获取
        if (isPull) {
            if (CheckUtil.isEmpty(listBean)) {
                pull_listView.setEmptyView(emptyView);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }
        //如果是上拉刷新或者第一次的数据请求
        if (allList.getResult().getPageNum() == 1) {//第一页
            allListBean = listBean;
        } else {//后面的页数
            if (listBean!= null) {
                allListBean.addAll(listBean);
            }
        }
        // The adapter is created on the first data; after that it only receives the list and a
        // change notice.
        if (myorder_all == null) {
            myorder_all = new MyOrderNoPayAdapter(mContext, allListBean, 2);
            pull_listView.setAdapter(myorder_all);
        } else {
            myorder_all.setOrders(allListBean);
            myorder_all.notifyDataSetChanged();
        }
        // Recorded after filling, so a request that returned early leaves the previous page
        // number.
        currentPage = allList.getResult().getPageNum();

    }


    /**
     * 加载数据完成之后执行
     **/
    private void loadDateOver() {
        // The refresh is finished before the mode changes.
        pull_listView.onRefreshComplete();
        // For example, currentPage 3 of totalPageNum 3 triggers the reset; with no successful
        // response yet, allList is null and the mode becomes BOTH.
        if (allList != null && currentPage == allList.getResult().getTotalPageNum()) {
            // 没有数据可加载，重置模式
            new Handler().postDelayed(new NoConsumptionResetTask(this), 100);
        } else {
            // 设置下拉刷新和加载
            pull_listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

}
