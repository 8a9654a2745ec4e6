/*
 * Takes over touch gestures from the refreshable child. onInterceptTouchEvent only watches until
 * startDragIfReady sees movement beyond the touch slop toward an edge the subclass reports as
 * reached, then claims the gesture. From then on onTouchEvent sizes the header or footer TextView
 * through pullDistance and pullTo, and on release either starts refreshing or collapses through
 * onRefreshComplete. mInitialY, mIsBeingDragged and mPullFromEnd are shared by these steps, and
 * while mRefreshing is set both touch methods ignore input until the caller invokes
 * onRefreshComplete.
 */
package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.R;

/**
 * 下拉刷新 / 上拉加载的外壳: 竖直排列 头部提示 + 可刷新的控件 + 底部提示.
 * 可刷新控件到顶时下拉(或 Mode.BOTH 下到底时上拉)超过触发高度后松手, 进入刷新状态并回调
 * OnRefreshListener2; 调用方加载完成后调用 onRefreshComplete() 收起提示.
 * 布局里写在本控件内的子控件会加到可刷新控件里.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 允许的拉动方向 */
    public enum Mode {
        /** 只允许下拉刷新 */
        PULL_FROM_START,
        /** 下拉刷新和上拉加载 */
        BOTH
    }

    /** 下拉 / 上拉的回调 */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 手指移动距离与提示高度之比 */
    private static final float FRICTION = 2.0f;

    /**
     * Package-private so the subclasses in this package read the inner view directly; it is set
     * once in the constructor.
     */
    T mRefreshableView;
    /**
     * Holds the refreshable view so extra views, such as a list's empty view, can share its area.
     */
    private FrameLayout mRefreshableViewWrapper;
    private TextView mHeaderView;
    private TextView mFooterView;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;

    private final int mTouchSlop;
    /**
     * 60dp rounded to pixels, 120px at density 2: the indicator height where the label switches to
     * release and a release starts refreshing.
     */
    private final int mTriggerHeight;
    /**
     * Y of the down event, moved to the drag start once a pull begins, so pull distances are
     * measured from there.
     */
    private float mInitialY;
    private boolean mIsBeingDragged;
    /** 当前拉动(或刷新)方向是否为上拉 */
    private boolean mPullFromEnd;
    /**
     * Set by startRefreshing and cleared only by onRefreshComplete.
     */
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // 布局中的 ptrMode 决定允许的拉动方向
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // A ptrMode of 0x3 selects BOTH; the default 0x1 and any other value select
        // PULL_FROM_START.
        mMode = a.getInt(R.styleable.PullToRefresh_ptrMode, 0x1) == 0x3 ? Mode.BOTH : Mode.PULL_FROM_START;
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

        mHeaderView = createIndicator(context);
        // super.addView is used throughout the constructor because this class's addView sends
        // children into the refreshable view.
        super.addView(mHeaderView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // createRefreshableView runs from this constructor, before subclass field initializers, so
        // implementations cannot rely on subclass fields.
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setVisibility(View.VISIBLE);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Weight 1, with both indicators at height 0, lets the wrapper fill all the space the
        // indicators leave.
        super.addView(mRefreshableViewWrapper, -1, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));

        mFooterView = createIndicator(context);
        super.addView(mFooterView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setVisibility(View.GONE);
        return indicator;
    }

    /** 创建可刷新的控件 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新控件是否已到顶, 可以下拉 */
    protected abstract boolean isReadyForPullStart();

    /** 可刷新控件是否已到底, 可以上拉 */
    protected abstract boolean isReadyForPullEnd();

    /** 布局中写在本控件里的子控件加到可刷新控件中 */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children inflated from the layout arrive after construction and land here; a ScrollView
        // accepts only one.
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** 放空视图等的容器 */
    FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public final void setMode(Mode mode) {
        // null falls back to PULL_FROM_START, the same as the default.
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    /** 刷新 / 加载完成: 收起提示, 可以再拉 */
    public final void onRefreshComplete() {
        // Also used to collapse an abandoned pull, so the drag flag is cleared too.
        mRefreshing = false;
        mIsBeingDragged = false;
        showIndicator(mHeaderView, 0, 0);
        showIndicator(mFooterView, 0, 0);
    }

    private void showIndicator(TextView indicator, int height, int textId) {
        // A zero or negative height hides the indicator without touching its text, so textId is
        // unused in that case.
        if (height <= 0) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setText(textId);
            indicator.setVisibility(View.VISIBLE);
        }
        // These are the LinearLayout params set in the constructor; setting them again requests a
        // new layout.
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        lp.height = Math.max(height, 0);
        indicator.setLayoutParams(lp);
    }

    /** 从 mInitialY 起移动到 y 时, 能否开始拉动; 能则记下方向 */
    private boolean startDragIfReady(float y) {
        // dy is measured from the down point, so the slop counts from where the finger first
        // touched.
        float dy = y - mInitialY;
        if (Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        // A downward finger (dy > 0) pulls from the start; an upward one pulls from the end only
        // in BOTH mode.
        if (dy > 0 && isReadyForPullStart()) {
            mPullFromEnd = false;
        } else if (dy < 0 && mMode == Mode.BOTH && isReadyForPullEnd()) {
            mPullFromEnd = true;
        } else {
            return false;
        }
        mIsBeingDragged = true;
        // Moving the start to the current y starts the pull at 0: slop 16, down at 100, move to
        // 120 begins a drag with mInitialY 120 instead of jumping by 20.
        mInitialY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, touches go to the child so it can still scroll.
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfReady(event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Returning true claims the gesture: the child gets a cancel and later events go to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mIsBeingDragged = false;
                // Claims the gesture only when the child is at an edge, so touches no child
                // consumed can still start a pull.
                return isReadyForPullStart() || (mMode == Mode.BOTH && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged || startDragIfReady(event.getY())) {
                    // pullTo runs on every move, so the indicator follows the finger both ways.
                    pullTo(pullDistance(event.getY()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && pullDistance(event.getY()) >= mTriggerHeight) {
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private int pullDistance(float y) {
        float dy = (y - mInitialY) / FRICTION;
        // Clamped at 0 so moving back past the start collapses the indicator; with mInitialY 120
        // and y 360, a pull from the start gives (360 - 120) / 2 = 120.
        return (int) Math.max(0, mPullFromEnd ? -dy : dy);
    }

    private void pullTo(int distance) {
        // For example 120 >= 120 already shows the release label.
        boolean release = distance >= mTriggerHeight;
        if (mPullFromEnd) {
            showIndicator(mFooterView, distance, release ? R.string.pull_to_refresh_from_bottom_release_label
                    : R.string.pull_to_refresh_from_bottom_pull_label);
        } else {
            showIndicator(mHeaderView, distance, release ? R.string.pull_to_refresh_release_label
                    : R.string.pull_to_refresh_pull_label);
        }
    }

    /** 进入刷新状态并回调 */
    private void startRefreshing() {
        mRefreshing = true;
        if (mPullFromEnd) {
            // The indicator stays at trigger height with the refreshing text until
            // onRefreshComplete; with no listener set, the caller must still end this state.
            showIndicator(mFooterView, mTriggerHeight, R.string.pull_to_refresh_from_bottom_refreshing_label);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        } else {
            showIndicator(mHeaderView, mTriggerHeight, R.string.pull_to_refresh_refreshing_label);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullDownToRefresh(this);
            }
        }
    }
}
