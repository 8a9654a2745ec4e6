/*
 * A plain ExpandableListView subclass; its only constructor, the one used for XML inflation,
 * forwards to the superclass.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 车系选择用的展开列表
 */
public class MisaZaExpandableListView extends ExpandableListView {

    public MisaZaExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
