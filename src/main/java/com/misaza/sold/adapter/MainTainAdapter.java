/*
 * Feeds the maintenance fragment's list of recommended goods. Each GoodsMainTainInfo becomes a
 * listview_item row with a type name and a logo loaded through the inherited pictureUtils. The row
 * then shows either a remark or a publish price beside a struck-through market price. goodsType
 * picks between those two forms row by row. Each row's bottom container gets a GoodsClickListener
 * built from this adapter and that row's item. The section, header and scroll callbacks return
 * fixed values or do nothing.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.MainTainProject;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.Utils;

import java.util.List;

/**
 * @Description 保养Fragment的ListView的适配器
 */

public class MainTainAdapter extends NewContainsPictureAdapter {

    public List<RecommendMainTain.GoodsMainTainInfo> goodsList;
    public Context context4;
    private List<MainTainCarResult.CarInfo> carInfos;
    public MainTainCarResult.CarInfo carInfo;

    private MainTainProject project;
    SecondBrandCarBean.StyleCar styleCar;
    public byte mode;
    /**
     * Read and parsed once, when the adapter is created. Integer.parseInt throws
     * NumberFormatException for null, empty or non-digit text, so a numeric city id must already
     * be stored by then.
     */
    private int cityId = Integer.parseInt(SPUtils.getCityId());

    public MainTainAdapter(Context context,
                           List<RecommendMainTain.GoodsMainTainInfo> goodsList,
                           List<MainTainCarResult.CarInfo> carInfos) {
        super(context);
        this.goodsList = goodsList;
        this.context4 = context;
        this.carInfos = carInfos;
    }

    @Override
    public int getCount() {

        // goodsList must be non-null, since getCount and getView both read it.
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder = null;
        final RecommendMainTain.GoodsMainTainInfo info = goodsList.get(position);
        if (convertView == null) {
            holder = new ListItemHolder();
            convertView = View.inflate(context4, R.layout.listview_item, null);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.listview_item_text_content);
            holder.subText = (TextView) convertView
                    .findViewById(R.id.listview_item_text_sub);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.listview_item_text_price);
            holder.picImage = (ImageView) convertView
                    .findViewById(R.id.listview_item_image_icon);
            holder.container = (LinearLayout) convertView.findViewById(R.id.bottom_linear_container);
            convertView.setTag(holder);

        } else {
            holder = (ListItemHolder) convertView.getTag();
        }

        holder.titleText.setText(info.goodsTypeName);
        pictureUtils.display(holder.picImage, info.goodsTypeLogo, displayConfig);
        // INVISIBLE rather than GONE keeps the price view's space, so rows without a price keep
        // the same layout as priced rows.
        if (info.goodsType == 2) {//没有价格
            holder.subText.setText(info.remark);
            holder.priceText.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is restored here because a recycled row may have been hidden by a
            // goodsType 2 item earlier.
            holder.priceText.setVisibility(View.VISIBLE);

            // Both prices use the same localcar_text_content format with Utils.formatFloat. The
            // publish price goes into subText, and the market price into the struck-through
            // priceText.
            holder.subText.setText(String.format(context4.getResources().getString(R.string.localcar_text_content), Utils.formatFloat(info.publishPrice)));
            // setFlags overwrites all paint flags, so anti-aliasing is OR-ed back in. Reapplying
            // it to a row that already has the flags changes nothing.
            holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String marketPriceText = String.format(context4.getResources().getString(R.string.localcar_text_content), Utils.formatFloat(info.marketPrice));
            holder.priceText.setText(marketPriceText);
        }
        // A fresh listener is attached on every bind, so a recycled container always acts on the
        // item at its current position, not one it showed before.
        holder.container.setOnClickListener(new GoodsClickListener(this, info));

        return convertView;
    }

    @Override
    public int getPinnedHeaderState(int position) {

        return 0;
    }

    @Override
    public void configurePinnedHeader(View header, int position) {


    }

    @Override
    public int getSectionForPosition(int position) {

        return 0;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        return 0;
    }

    @Override
    public Object[] getSections() {

        // An empty array, not null, means there are no sections.
        return new Object[0];
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

}
