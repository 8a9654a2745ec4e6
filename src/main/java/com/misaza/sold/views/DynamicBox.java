/*
 * Switches a target view between its content and three inflated state views (loading, network off,
 * failure) that take the target's place. attach runs from the constructor and again from each
 * public method until the target has a ViewGroup parent; once mHost is set, later calls return at
 * once. show makes one state visible, or none, and hides or reveals the target to match. The retry
 * listener is bound to the exception_button of the two error views both when it is set and when
 * the views are first created, so it may be given before or after attaching.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misaza.sold.R;

/**
 * 页面状态框：在目标视图的位置上切换显示 加载中 / 网络断开 / 加载失败 / 内容。
 * 目标视图在 FrameLayout（滚动容器除外）、RelativeLayout 里时，状态视图以同样的布局参数叠在它上面；
 * 在其他容器里时，目标视图被包进一个 FrameLayout，状态视图叠在里面。
 */
public class DynamicBox {

    private final Context mContext;
    private final View mTargetView;
    /**
     * Container holding the state views: either the target's own parent or the wrapping
     * FrameLayout; null until attach succeeds.
     */
    private ViewGroup mHost;
    private View mLoadingView;
    private View mInternetOffView;
    private View mExceptionView;
    /**
     * Kept so it can be bound after attach if it was set earlier.
     */
    private View.OnClickListener mClickListener;

    public DynamicBox(Context context, View targetView) {
        this.mContext = context;
        this.mTargetView = targetView;
        attach();
    }

    /**
     * 把三个状态视图放到目标视图的位置上（目标还没有父容器时，等到第一次切换状态再放）
     */
    private boolean attach() {
        if (mHost != null) {
            return true;
        }
        // Without a parent there is nowhere to place the views; each public method then does
        // nothing and attach is retried on the next call.
        if (mTargetView == null || !(mTargetView.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) mTargetView.getParent();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mLoadingView = inflater.inflate(R.layout.exception_loading_content, parent, false);
        mInternetOffView = inflater.inflate(R.layout.exception_no_internet, parent, false);
        mExceptionView = inflater.inflate(R.layout.exception_failure, parent, false);
        ViewGroup.LayoutParams targetParams = mTargetView.getLayoutParams();
        int index = parent.indexOfChild(mTargetView);
        // ScrollView and HorizontalScrollView are FrameLayouts but accept only one direct child,
        // so they take the wrapping branch.
        if (parent instanceof RelativeLayout
                || (parent instanceof FrameLayout && !(parent instanceof ScrollView)
                        && !(parent instanceof HorizontalScrollView))) {
            mHost = parent;
            View[] states = {mLoadingView, mInternetOffView, mExceptionView};
            for (int i = 0; i < states.length; i++) {
                states[i].setVisibility(View.GONE);
                // Inserted right after the target at index+1, +2 and +3, so in a FrameLayout they
                // draw above it; the copied params give them the same gravity, margins or relative
                // rules as the target.
                parent.addView(states[i], index + 1 + i, copyParams(targetParams));
            }
        } else {
            FrameLayout frame = new FrameLayout(mContext);
            // The target is swapped for a FrameLayout that takes its index and original layout
            // params, so the frame is laid out where the target was; the target and the state
            // views then fill the frame.
            parent.removeViewAt(index);
            parent.addView(frame, index, targetParams);
            frame.addView(mTargetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View[] states = {mLoadingView, mInternetOffView, mExceptionView};
            for (View state : states) {
                state.setVisibility(View.GONE);
                frame.addView(state, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mHost = frame;
        }
        bindClickListener();
        return true;
    }

    /** 状态视图与目标视图同样的布局参数（父容器是 RelativeLayout 或 FrameLayout） */
    private ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams source) {
        // Called only from the RelativeLayout/FrameLayout branch; the cast relies on the target's
        // params being one of these two types.
        if (source instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) source);
        }
        return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) source);
    }

    private void bindClickListener() {
        // Before attach the views do not exist yet; attach calls this once they do.
        if (mInternetOffView == null) {
            return;
        }
        // The loading view gets no listener, and a view without an exception_button is skipped.
        View[] states = {mInternetOffView, mExceptionView};
        for (View state : states) {
            View button = state.findViewById(R.id.exception_button);
            if (button != null) {
                button.setOnClickListener(mClickListener);
            }
        }
    }

    private void show(View state) {
        View[] states = {mLoadingView, mInternetOffView, mExceptionView};
        for (View view : states) {
            view.setVisibility(view == state ? View.VISIBLE : View.GONE);
        }
        // While a state shows, the target is INVISIBLE rather than GONE, so it keeps its size and
        // the views laid out against it do not move; state == null shows the content.
        mTargetView.setVisibility(state == null ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 显示加载中
     */
    public void showLoadingLayout() {
        if (attach()) {
            show(mLoadingView);
        }
    }

    /**
     * 显示网络断开，可点“重试”
     */
    public void showInternetOffLayout() {
        if (attach()) {
            show(mInternetOffView);
        }
    }

    /**
     * 显示加载失败，可点“重试”
     */
    public void showExceptionLayout() {
        if (attach()) {
            show(mExceptionView);
        }
    }

    /**
     * 隐藏所有状态，显示内容
     */
    public void hideAll() {
        if (attach()) {
            show(null);
        }
    }

    /**
     * “重试”按钮的点击监听
     */
    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        bindClickListener();
    }

    /**
     * 设置加载失败页的提示文字
     */
    public void setErrorMessage(String message) {
        // Requires the exception_failure layout to contain a TextView with the id
        // exception_message.
        if (attach()) {
            ((TextView) mExceptionView.findViewById(R.id.exception_message)).setText(message);
        }
    }

    // 其他代码里的别名

    public void showLoading() {
        showLoadingLayout();
    }

    public void showContent() {
        hideAll();
    }

    public void showError() {
        showExceptionLayout();
    }

    public void showErrorLayout() {
        showExceptionLayout();
    }

    public void showNetworkError() {
        showInternetOffLayout();
    }

    /**
     * The three retry setters all forward to setClickListener.
     */
    public void setRetryListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }
}
