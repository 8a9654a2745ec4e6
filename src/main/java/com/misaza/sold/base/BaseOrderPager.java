/*
 * Base for a page that shows a pull-to-refresh list and reacts to API results. The constructor
 * inflates the shared layout and finds the list, the root container and a hidden empty view, which
 * subclasses reach through protected fields. initDate and onSuccess are empty here, so their
 * behaviour comes from overriding them. onError handles only network failures, choosing between an
 * offline layout and a toast.
 */
package com.misaza.sold.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;

import java.util.List;

/**
 * 带下拉刷新列表的页面公共基类
 */
public class BaseOrderPager implements ApiRequestListener {
    public Context mContext;
    protected View rootView;
    public List<BaseOrderPager> mList;
    public PullToRefreshListView pull_listView;
    protected LinearLayout ll_rootView;
    protected boolean isPull = true;
    protected RelativeLayout emptyView;
    protected TextView no_content;
    /**
     * Not assigned in this class. It must be set before onError receives the "3003" code, because
     * that branch calls it.
     */
    public DynamicBox box;

    public BaseOrderPager(Context context) {
        mContext = context;
        rootView = initView();
    }

    /**
     * 初始化UI
     *
     * @return View
     */
    private View initView() {
        rootView = View.inflate(mContext, R.layout.pager_base_order_layout, null);
        pull_listView = (PullToRefreshListView) rootView
                .findViewById(R.id.pull_listView);
        ll_rootView = (LinearLayout) rootView.findViewById(R.id.ll_rootView);
        // Inflated without a parent and kept hidden, so it appears only after some code adds it to
        // a layout and makes it visible.
        emptyView = (RelativeLayout) View.inflate(mContext, R.layout.view_empty, null);
        emptyView.setVisibility(View.GONE);
        no_content = (TextView) emptyView.findViewById(R.id.no_content);
        return rootView;

    }



    /**
     * 页面数据
     */
    public void initDate() {

    }

    /**
     * 获取页面
     *
     * @return
     */
    public View getRootView() {
        return rootView;
    }


    @Override
    public void onSuccess(AppApi.Action method, Object obj) {

    }

    @Override
    public void onError(AppApi.Action method, Object obj) {
        // Only NETWORK_FAILED is handled. The string "3003" shows the offline layout, a
        // ResponseErrorMessage shows its message as a toast, and anything else, including null,
        // shows the generic loading-failed text.
        switch (method) {
            case NETWORK_FAILED:
                if ("3003".equals(obj)) {
                    box.showInternetOffLayout();
                    if(!isPull){
                        box.showInternetOffLayout();
                    }
                } else if (obj != null && obj instanceof ResponseErrorMessage) {
                    ResponseErrorMessage data = (ResponseErrorMessage) obj;
                    ToastUtil.showToast(mContext, data.getMsg());
                } else {
                    ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.loading_failed));
                }
                break;
            default:
                break;
        }
    }
}
