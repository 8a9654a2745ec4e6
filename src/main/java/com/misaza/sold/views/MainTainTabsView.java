/*
 * A horizontal, centred strip of text tabs built from a string array, with at most one tab
 * highlighted at a time. setTextTitle adds the tabs, setBackGround highlights one by child index,
 * and clearSelection restores it. The two selection fields record which child is highlighted, so
 * clearSelection knows what to undo.
 */
package com.misaza.sold.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.DensityUtil;
import com.misaza.sold.R;

/**
 * 类似于标签自定义view
 */

public class MainTainTabsView extends LinearLayout {
     /**
      * Guards the selection: while this is true, setBackGround does nothing, so a new tab can be
      * highlighted only after clearSelection has run.
      */
     private boolean hasSelection;
     /**
      * Meaningful only while hasSelection is true; it is the child index that clearSelection
      * resets.
      */
     private int selectedIndex;


    public MainTainTabsView(Context context) {
        this(context,null);
    }

    public MainTainTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initLayout();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MainTainTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    private void initLayout()
    {
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

    }


    public void clearSelection(){
        if (hasSelection){
            TextView view= (TextView) getChildAt(selectedIndex);
            view.setBackgroundResource(R.drawable.maintain_yes);
            // This colour replaces the drawable set just above, so the cleared tab ends up with a
            // transparent background.
            view.setBackgroundColor(0);
            view.setTextColor(getResources().getColor(R.color.main_title_color));
            hasSelection=false;
        }

    }

    /**
     * The index must name an existing child, meaning setTextTitle must already have added at least
     * selectItem+1 tabs, because the result of getChildAt is cast and used directly.
     */
    public void setBackGround(int selectItem){
       if (!hasSelection){
           TextView view= (TextView) getChildAt(selectItem);
           view.setBackgroundResource(R.drawable.maintain_yes);
           view.setTextColor(Color.WHITE);
           selectedIndex=selectItem;
           hasSelection=true;
       }

    }
    /**
     * Each call appends tabs after any already present. With {"A","B"} on an empty strip, the
     * children are indices 0 and 1, which are the values setBackGround accepts.
     */
    public void setTextTitle(String[] textList){
        for (String text:textList){
            TextView textView=new TextView(getContext());
            textView.setGravity(Gravity.CENTER) ;
            textView.setText(text);
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.main_title_color));
            LayoutParams    layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtil.dip2px(getContext(),12),0,DensityUtil.dip2px(getContext(),12));
            textView.setLayoutParams(layoutParams);
            this.addView(textView);
        }


    }
}
