/*
 * A voucher row that inflates a fixed layout into itself, keeps references to its code label,
 * state label, container and divider, and lets callers fill and style them through setters. Both
 * constructors inflate before doing anything else, so every setter can rely on the child views
 * being present.
 */
package com.misaza.sold.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;

public class HourVourcherView extends RelativeLayout {
    private View container;
    private Context context;
    private TextView couponCodeView;
    private TextView couponStateView;
    private String couponCode;
    private String couponState;
    private View rootView;
    private View divider;

    public HourVourcherView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }



    public HourVourcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        // These are raw attribute lookups by namespace URI and name. The results go only into the
        // fields; the labels show text once setCoupon_code or setCoupon_state runs.
        couponCode = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.misaza.sold", "coupon_code");
        couponState = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.misaza.sold", "coupon_state");
    }

    @SuppressLint("NewApi")
    private void initViews() {
         rootView=View.inflate(context, R.layout.item_hourvoucher_layout, this);
        couponCodeView = (TextView) findViewById(R.id.tv_vourcher_code);
        couponStateView = (TextView) findViewById(R.id.tv_state);
        container = (View) findViewById(R.id.ll_container);
        divider = findViewById(R.id.hourvoucher_divider);
        container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Only a false argument has an effect. It hides the container with INVISIBLE, so the container
     * still takes its space; true leaves the current visibility as it was.
     */
    public void setContainerVisible(boolean visible) {
        if (!visible) {
            container.setVisibility(View.INVISIBLE);
        }
    }

    public void setShowDivider(boolean showDivider) {
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public void setCoupon_code(String coupon_code) {
        this.couponCode = coupon_code;
        couponCodeView.setText(coupon_code);


    }

    /**
     * The state must be non-null because equals is called on it. The exact text 未使用 gets the
     * tc_line colour, and any other state gets tc_gray.
     */
    public void setCoupon_state(String coupon_state) {
        this.couponState = coupon_state;
        couponStateView.setText(coupon_state);
        if (couponState.equals("未使用")) {

            couponStateView.setTextColor(getResources().getColor(R.color.tc_line));

        } else {

            couponStateView.setTextColor(getResources().getColor(R.color.tc_gray));
        }

    }

}
