/*
 * Gesture listener that treats a scroll as handled only when its horizontal movement outweighs its
 * vertical movement.
 */
package com.misaza.sold.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class XScrollDetector extends GestureDetector.SimpleOnGestureListener
{
	//按下
	@Override
	public boolean onDown(MotionEvent e) {
		return super.onDown(e);
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Ties and mostly vertical moves return false; for example, distanceX 3 and distanceY 5
		// gives false.
		return Math.abs(distanceX) > Math.abs(distanceY);
	}
}
