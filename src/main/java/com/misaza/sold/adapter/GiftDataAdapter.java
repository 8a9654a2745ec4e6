/*
 * Supplies the pages of a gift pager, each one a gift image loaded from its URL. Tapping an image
 * is handled by a click listener that receives this adapter and the page index. An outside
 * listener can be attached through setListener.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.listener.GiftDissListenr;
import com.misaza.sold.views.sliderviewpager.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包弹框中的礼包图片
 */
public class GiftDataAdapter extends ViewPagerAdapter {
    Context context;
    List<HomeDataBean.Comer> gifts;
    /**
     * Null until setListener is called.
     */
    GiftDissListenr listener;

    public GiftDataAdapter(Context context, ArrayList<HomeDataBean.Comer> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    public void setListener(GiftDissListenr listener) {
        this.listener = listener;
    }

    @Override
    public View createPage(LayoutInflater inflater, int position) {
        // Each page is built from a fresh layout rather than a recycled one.
        View view = inflater.inflate(R.layout.gift_dialog_item_layout, null);
        ImageView giftImage = (ImageView) view.findViewById(R.id.gift_iv);
        App.imageLoader.displayImage(gifts.get(position).getPicUrl(), giftImage, App.roundCornerOptions,
                App.displayListener);
        // Every page gets its own click listener, which holds this adapter and the page's index.
        giftImage.setOnClickListener(new GiftItemClickListener(this, position));
        return view;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public int toPosition(int position) {
        // Maps each page straight to the gift at the same index.
        return position;
    }
}
