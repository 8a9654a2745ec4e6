/*
 * Turns a horizontal scroller into a right-hand slide-out menu: its single child wrapper holds the
 * content at full width and the menu at the width less a 60dp strip. A scroll X of 0 shows the
 * content and a scroll X of menuWidth shows the menu. Horizontal dragging works only after
 * setOpenedState and stops after setClosedState; this flag is separate from isOpen, so callers
 * must set it themselves. openMenu, openOtherMenu and closeMenu move the scroll and report to the
 * listener through notifyOpen, which skips calls that don't change the state.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 右侧滑出菜单：唯一的子布局是一个横向容器，里面第一个是内容（占满宽度），第二个是菜单（宽度少留出左边一条）。
 * 关闭状态时不响应横向拖动，打开状态时可以拖动收回。
 */
public class BinarySlidingMenu extends HorizontalScrollView {

	/**
	 * 菜单打开或关闭
	 */
	public interface OnMenuOpenListener {
		/**
		 * @param isOpen true 打开，false 关闭
		 * @param flag 0 左侧菜单，1 右侧菜单
		 */
		void onMenuOpen(boolean isOpen, int flag);
	}

	/**
	 * The flag passed to every listener call; this view only reports itself as the right-hand
	 * menu.
	 */
	private static final int RIGHT_MENU = 1;

	/**
	 * Width in pixels of the content strip that stays visible when the menu is open, converted
	 * from 60dp.
	 */
	private int menuRightPadding;
	private int menuWidth;
	/**
	 * Widths are set only on the first measure that finds a wrapper with two children, so later
	 * width changes don't resize the content or the menu.
	 */
	private boolean once;
	/**
	 * The last state sent to the listener; onLayout uses it to restore the matching scroll
	 * position.
	 */
	private boolean isOpen;
	private boolean touchEnabled;
	private OnMenuOpenListener onMenuOpenListener;

	public BinarySlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		menuRightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				context.getResources().getDisplayMetrics());
		setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (!once && width > 0 && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
			ViewGroup wrapper = (ViewGroup) getChildAt(0);
			if (wrapper.getChildCount() >= 2) {
				View content = wrapper.getChildAt(0);
				View menu = wrapper.getChildAt(1);
				// For example, a width of 1080 px at density 3 gives a padding of 180 and a
				// menuWidth of 900.
				menuWidth = width - menuRightPadding;
				content.getLayoutParams().width = width;
				menu.getLayoutParams().width = menuWidth;
				once = true;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// After a layout change, jumps straight to the scroll position that matches isOpen, so
			// the view is not left part-way between content and menu.
			scrollTo(isOpen ? menuWidth : 0, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false lets the child views keep their touches, and the scroller never starts a
		// drag.
		if (!touchEnabled) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!touchEnabled) {
			return false;
		}
		switch (ev.getAction()) {
			// With menuWidth 900, a release at scrollX 400 (below 450) closes the menu, while 600
			// snaps back to 900.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// 拖过一半收回，否则停在打开的位置
				if (getScrollX() < menuWidth / 2) {
					closeMenu();
				} else {
					smoothScrollTo(menuWidth, 0);
				}
				// Consuming the release here skips the superclass's fling handling for it.
				return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 关闭状态：不响应横向拖动
	 */
	public void setClosedState() {
		touchEnabled = false;
	}

	/**
	 * 打开状态：可以拖动收回
	 */
	public void setOpenedState() {
		touchEnabled = true;
	}

	/**
	 * 滑出菜单
	 */
	public void openMenu() {
		smoothScrollTo(menuWidth, 0);
		notifyOpen(true);
	}

	/**
	 * 直接显示菜单（不滑动）
	 */
	public void openOtherMenu() {
		scrollTo(menuWidth, 0);
		notifyOpen(true);
	}

	/**
	 * 收回菜单
	 */
	public void closeMenu() {
		smoothScrollTo(0, 0);
		notifyOpen(false);
	}

	public void setOnMenuOpenListener(OnMenuOpenListener onMenuOpenListener) {
		this.onMenuOpenListener = onMenuOpenListener;
	}

	private void notifyOpen(boolean open) {
		// Repeated open or close calls reach the listener only once per actual change.
		if (isOpen == open) {
			return;
		}
		isOpen = open;
		if (onMenuOpenListener != null) {
			onMenuOpenListener.onMenuOpen(open, RIGHT_MENU);
		}
	}
}
