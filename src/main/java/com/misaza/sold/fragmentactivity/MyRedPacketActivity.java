/*
 * Shows red packet lists as fragments supplied by MyRedPacketAdapter in a ViewPager with a sliding
 * tab strip. It opens on the page given by the "index" extra, defaulting to 0, and back simply
 * finishes.
 */
package com.misaza.sold.fragmentactivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.MyRedPacketAdapter;
import com.misaza.sold.base.BaseFragmentActivity;
import com.misaza.sold.views.PagerSlidingTabStrip;

public class MyRedPacketActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView tv_title;
    private ImageButton ib_back;
    private ViewPager vpager;
    private PagerSlidingTabStrip psts_tabstrip;
    private int index;
    private MyRedPacketAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_red_packet_activity);
        index = getIntent().getIntExtra("index", 0);
        getViews();
        setViews();
        setListeners();
    }

    @Override
    public void getViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        vpager = (ViewPager) findViewById(R.id.vpager);
        psts_tabstrip = (PagerSlidingTabStrip) findViewById(R.id.psts_tabstrip);
    }

    @Override
    public void setListeners() {
        ib_back.setOnClickListener(this);
    }

    @Override
    public void setViews() {
        tv_title.setText("我的红包");
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created.
        vpager.setOffscreenPageLimit(0);
        // The support fragment manager owns the page fragments, so they follow this activity's
        // lifecycle.
        myAdapter = new MyRedPacketAdapter(getSupportFragmentManager(), this);
        vpager.setAdapter(myAdapter);
        psts_tabstrip.setViewPager(vpager);
        // The start page is set after the strip is attached, so the strip highlights the matching
        // tab.
        vpager.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }

    }
}
