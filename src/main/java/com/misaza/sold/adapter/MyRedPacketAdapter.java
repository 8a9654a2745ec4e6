/*
 * Backs a two-tab pager whose titles come from a fixed array, and getCount follows that array.
 * getItem builds a new fragment for the requested tab, each with an empty Bundle. The Context
 * argument is accepted but not stored.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misaza.sold.fragment.AccountFragment;
import com.misaza.sold.fragment.CouponFragment;

/**
 * 我的红包: 0优惠券，1红包(钱包)
 */
public class MyRedPacketAdapter extends FragmentPagerAdapter {
    private String[] titles = {"优惠券", "红包"};

    public MyRedPacketAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
        // that position yet, so each call builds a new one; position 0 is coupons and any other
        // position is the wallet.
        if (position == 0) {
            return new CouponFragment().newInstance(new Bundle());
        }
        return new AccountFragment().newInstance(new Bundle());
    }

    @Override
    public int getCount() {
        // The tab count follows the titles array, so adding a title adds a page.
        return titles.length;
    }

}
