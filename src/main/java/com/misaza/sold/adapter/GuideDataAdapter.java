/*
 * Supplies the pages of a guide pager, one full-screen image per drawable id. The ids must be set
 * with setImageIds before the pager asks for its count.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misaza.sold.views.sliderviewpager.ViewPagerAdapter;

/**
 * 引导页图片适配器
 */
public class GuideDataAdapter extends ViewPagerAdapter {
    private Context context;
    /**
     * Null until setImageIds runs. getCount and createPage both index this array directly.
     */
    private int[] imageIds;

    public GuideDataAdapter(Context context) {
        this.context = context;
    }

    public void setImageIds(int[] imageIds) {
        this.imageIds = imageIds;
        notifyDataSetChanged();
    }

    @Override
    public View createPage(LayoutInflater inflater, int position) {
        // The page is built in code, so the inflater parameter is not used. FIT_XY stretches each
        // image to fill the whole page.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(imageIds[position]);
        return imageView;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public int toPosition(int position) {
        // Maps each page to the image at the same index.
        return position;
    }
}
