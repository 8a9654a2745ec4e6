/*
 * Stand-in for android.support.v7.widget.GridLayout (gridlayout-v7, not served by any registry): the platform
 * android.widget.GridLayout (API 14+) does the same job; the app uses it from layouts only.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only the layout constructor, unlike the library's three.
 */
public class GridLayout extends android.widget.GridLayout {

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
