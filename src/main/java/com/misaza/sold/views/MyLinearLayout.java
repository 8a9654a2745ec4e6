/*
 * LinearLayout that swaps the drawing order of its first two children, so child 0 is drawn after
 * child 1 and therefore on top of it.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.misaza.api.utils.LogUtils;

public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtils.e("MyLinearLayout");
        this.setChildrenDrawingOrderEnabled(true);
    }



    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Maps draw position to child index: positions 0, 1 and 2 draw children 1, 0 and 2, and
        // later positions keep the default.
        if (i==0){
            return 1;
        }else if(i==2){
            return 2;
        }
        else if (i==1){
            return 0;
        }

        return super.getChildDrawingOrder(childCount, i);
    }


}
