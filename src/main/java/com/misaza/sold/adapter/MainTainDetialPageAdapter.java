/*
 * Supplies a fixed two-page pager in which every page is a MainTainHomeFragment built from the
 * same recommendation and car info, with its page position passed as a string. Each call to
 * getItem creates a fresh fragment and records it in the fragments list at that position.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.fragment.MainTainHomeFragment;
import com.misaza.sold.views.DynamicBox;

import java.util.ArrayList;
import java.util.List;

public class MainTainDetialPageAdapter extends FragmentPagerAdapter {
    /**
     * Holds the last fragment built for each page position, with nulls padding any position not
     * yet built.
     */
    public List<MainTainHomeFragment> fragments;
    private Context context;
    private String[] titles;
    private RecommendMainTain recommend;
    private MainTainCarResult.CarInfo carInfo;
    DynamicBox dynamicBox;

    public MainTainDetialPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public MainTainDetialPageAdapter(FragmentManager fm, Context context,
                                     String[] titles, RecommendMainTain recommend,
                                     MainTainCarResult.CarInfo carInfo) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.recommend = recommend;
        this.carInfo = carInfo;
        fragments = new ArrayList<>();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least getCount() entries, here two, or this indexing throws.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        MainTainHomeFragment fragment = new MainTainHomeFragment().newInstance(
                        position + "", recommend, carInfo);
        // Pads with nulls so that set works when pages are built out of order; building position 1
        // first gives [null, fragment].
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count is always two, whatever the length of titles.
        return 2;
    }

}
