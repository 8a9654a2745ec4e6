/*
 * A title block for a limited-time offer that shows a title, an optional subtitle, a price and a
 * struck-through original price, all read from one comma-separated string. setTextTitle parses
 * that string and, for a discounted item, builds the seckillText price label. setTvColor then
 * colours the views and, when that label exists, replaces the price text with a two-size styled
 * version, so it should run after setTextTitle. The remaining package-level setters adjust the
 * title alone.
 */
package com.misaza.sold.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.utils.Utils;

/**
 * 限时特惠标题
 */

public class MsgView extends LinearLayout {

    private TextView titleView;
    private TextView subTitleView;
    private TextView priceView;
    /**
     * Null until setTextTitle sees a discount flag of "1"; setTvColor picks plain or styled price
     * text depending on whether it is empty.
     */
    private  String seckillText;
    private TextView originalPriceView;
    private Context context;
    public MsgView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View.inflate(context, R.layout.item_msg_view,this);
        priceView= (TextView) findViewById(R.id.tv_msg_price);
        titleView= (TextView) findViewById(R.id.tv_msg_title);
        subTitleView= (TextView) findViewById(R.id.tv_msg_subTitle);
        originalPriceView= (TextView) findViewById(R.id.tv_original_price);
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // remain on.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG );
    }


    public void showPrice(){
        if (priceView!=null){
            priceView.setVisibility(VISIBLE);
        }
    }

    public void hidePrice(){
        if (priceView!=null){
            priceView.setVisibility(INVISIBLE);
        }
    }
    String getText(){
       return titleView.getText().toString();
    }

    @SuppressLint("NewApi")
    void setAllCaps(boolean isHoldCaps){
        titleView.setAllCaps(isHoldCaps);
    }

    /**
     * Expects at least four comma-separated fields: title, price, original price and a flag, with
     * fields 1 and 2 parseable as floats. For example, "Tea（L）,9.9,19.9,1" gives the title "Tea",
     * the subtitle "（L）", a visible original price built from 19.9 and a price label built from
     * 9.9.
     */
    void setTextTitle(String text) {
        String s[] = text.split(",");
        // Only the full-width parenthesis splits the title. Any text after a second one is dropped
        // from the subtitle.
        if (s[0].contains("（")) {
            titleView.setText(s[0].split("（")[0]);
            subTitleView.setText("（"+s[0].split("（")[1]);
        } else {
            titleView.setText(s[0]);
        }
        if (s[3].equals("1")) {
            originalPriceView.setVisibility(VISIBLE);
            originalPriceView.setText("¥"+Utils.formatFloat(Float.valueOf(s[2])));
            seckillText="秒杀价"+"¥"+Utils.formatFloat(Float.valueOf(s[1])) ;
            priceView.setText("¥"+Utils.formatFloat(Float.valueOf(s[1])));
        } else {
            priceView.setText("¥"+Utils.formatFloat(Float.valueOf(s[1])));
        }
    }

    void setTvColor(@ColorInt int color) {
        titleView.setTextColor(color);
        subTitleView.setTextColor(color);
        if (TextUtils.isEmpty(seckillText)){
            priceView.setTextColor(color);
        }else {
            // If seckillText were "秒杀价¥9.9", the ¥ sits at index 3. Characters 0 to 3 then get
            // 12dip normal text, the rest (¥ included) get 20dip bold, and the colour spans the
            // whole string.
            int moneyIndex= seckillText.indexOf("¥");
            int priceLength=seckillText.length();
            SpannableString spannableString=new SpannableString(seckillText);
            spannableString.setSpan(new AbsoluteSizeSpan(12,true),0,moneyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20,true),moneyIndex,priceLength,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, moneyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体样式正常
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), moneyIndex, priceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体样式加粗
            spannableString.setSpan(new ForegroundColorSpan(color),0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);
        }

    }

    void setTvGrivaty(int grivaty) {
        titleView.setGravity(grivaty);
    }

    void setTvSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

}
