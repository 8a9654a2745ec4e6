/*
 * Shared base for fragments that receive API callbacks, and the order of lifecycle steps matters.
 * onAttach records the host and its context, and onCreate uses that context to inflate a hidden
 * empty-state view. onCreateView builds the root through initView and then calls getViews,
 * setViews, setListeners and getDate in that order. isAttatch tracks attachment so toasts appear
 * only while a host exists. onError maps string codes to toasts and the DynamicBox offline layout.
 */
package com.misaza.sold.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements ApiRequestListener {


    public Activity mActivity;
    public Activity activity;
    protected View footView;

    /**
     * Set true in onAttach and false in onDetach; showToast checks it because getActivity()
     * returns null once the fragment is detached.
     */
    protected boolean isAttatch;
    protected Context context;
    protected List<View> mList;
    public App app;
    public DynamicBox box;
    protected boolean boxLoading = true;
    /**
     * When true, onError leaves box as it is after a "3003" code and only toasts.
     */
    protected boolean isPull = false;
    protected View emptyView;
    protected TextView no_content;
    protected int userId;
    private LinearLayout ll_rootView;

    public abstract void getViews();

    public abstract void setViews();

    public abstract void setListeners();

    public abstract void pullUpload(int whichFalse);

    public abstract void firstload();

    /**
     * fragment启动
     */
    public void getDate() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // context set here is what onCreate passes to View.inflate, which relies on onAttach
        // running before onCreate.
        this.activity = activity;
        isAttatch = true;
        context = getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.getInstance();
        mActivity = getActivity();
        mList = new ArrayList<>();
        emptyView = View.inflate(context, R.layout.view_empty, null);
        emptyView.setVisibility(View.GONE);
        no_content = (TextView) emptyView.findViewById(R.id.no_content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses may override initView; ll_rootView is looked up in whatever view it returns
        // and stays null if that layout lacks the id.
        footView = initView(inflater);
        ll_rootView = (LinearLayout) footView.findViewById(R.id.ll_rootView);
        // The hooks run only after footView exists, so getViews can find its children before
        // setViews fills them and setListeners wires them; getDate runs last.
        getViews();
        setViews();
        setListeners();
        getDate();


        return footView;
    }


    @Override
    public void onDetach() {
        isAttatch = false;
        super.onDetach();
    }

    @Override
    public void onError(AppApi.Action method, Object obj) {
        // Unlike the activity bases, method is ignored: any String obj equal to "3003" or "3001"
        // toasts, and values that are not strings are dropped.
        if (obj instanceof String) {
            if ("3003".equals(obj)) {
                ToastUtil.showToast(activity, getResources().getString(R.string.net_error));
                    if(!isPull){
                        box.showInternetOffLayout();
                    }
            } else if ("3001".equals(obj)) {
                ToastUtil.showToast(activity, getResources().getString(R.string.server_error));
            }
        }
    }

    protected void showToast(int resid) {
        // Skips the toast after detach, when getActivity() would be null.
        if (isAttatch) {
            ToastUtil.showToast(getActivity(), getResources().getString(resid));
        }
    }

    protected void showToast(String msg) {
        if (isAttatch) {
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    /**
     * 在子类中得到要展示的view,然后把initView 返回
     *
     * @param mInflater
     * @return
     */
    protected View initView(LayoutInflater mInflater) {
        View view = mInflater.inflate(R.layout.pager_base_order_layout, null);
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }


    /**
     * 页面状态loading
     */
    protected void showLoading() {
        box.showLoadingLayout();
    }


}
