/*
 * Shows the user's orders in a ViewPager of four BaseOrderPager pages with a sliding tab strip
 * above them. A page's data is loaded only when the page is shown, by calling its initDate: once
 * for the start page taken from the "index" extra, then on every page selection. Back either
 * returns to the home screen's tab 3, when opened with "isFromPayOrder", or just finishes.
 */
package com.misaza.sold.fragmentactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.MyOrderAdapter;
import com.misaza.sold.base.BaseFragmentActivity;
import com.misaza.sold.base.BaseOrderPager;
import com.misaza.sold.orderpager.AllOrderPager;
import com.misaza.sold.orderpager.NoConsumptionPager;
import com.misaza.sold.orderpager.NoPayPager;
import com.misaza.sold.orderpager.RefundPager;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView tv_title;
    private ImageButton ib_back;
    private ViewPager vpager;
    private PagerSlidingTabStrip psts_tabstrip;
    private int index;
    private MyOrderAdapter myAdapter;
    List<BaseOrderPager> mList;
    private LinearLayout ll_order_list;
    private boolean isFromPayOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myorder_activity);
        // Used directly as a list index in setViews, so it must be 0 to 3; the default is the
        // first page.
        index = getIntent().getIntExtra("index", 0);
        isFromPayOrder = getIntent().getBooleanExtra("isFromPayOrder", false);
        getViews();
        setViews();
        setListeners();
        // box is wrapped around the order list container after the views exist.
        box = new DynamicBox(this, ll_order_list);
    }

    @Override
    public void getViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_order_list = (LinearLayout) findViewById(R.id.ll_order_list);
        vpager = (ViewPager) findViewById(R.id.vpager);
        psts_tabstrip = (PagerSlidingTabStrip) findViewById(R.id.psts_tabstrip);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
    }

    @Override
    public void setListeners() {
        ib_back.setOnClickListener(this);
    }

    @Override
    public void setViews() {
        tv_title.setText("我的订单");
        mList = new ArrayList<>();
        mList.add(new AllOrderPager(this));
        mList.add(new NoPayPager(this));
        mList.add(new NoConsumptionPager(this));
        mList.add(new RefundPager(this));
        // The page list order defines the tab order shown by the strip.
        myAdapter = new MyOrderAdapter(this, mList);
        vpager.setAdapter(myAdapter);
        psts_tabstrip.setViewPager(vpager);
        // The initial page is loaded explicitly because the page-change listener is attached only
        // afterwards, and selecting page 0 on a fresh pager reports no change.
        showItem(index);
        mList.get(index).initDate();
        // The listener is set on the tab strip rather than the pager because the strip installs
        // itself as the pager's listener and forwards the events.
        psts_tabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Runs on every selection, so returning to a page calls initDate again.
                mList.get(arg0).initDate();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                if (isFromPayOrder) {
                    Intent intent = new Intent(mContext, HomeBottomTabFragmentActivity.class);
                    // Passed as a string because HomeBottomTabFragmentActivity reads it with
                    // getStringExtra and parses it.
                    intent.putExtra("index", "3");
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
        }

    }

    public void showItem(int index) {
        vpager.setCurrentItem(index);
    }
}
