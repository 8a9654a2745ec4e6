/*
 * Binds a list of maintenance goods to ListView rows, with the view type fixed for the whole
 * adapter by the constructor's viewType. Type 0 rows show a title, an icon, either a remark or two
 * prices, and a description grid. Sale rows add a discount badge and an end-time tag. getView
 * reuses row views through a holder stored in the view tag. On every bind it resets visibility,
 * rebuilds the description grid with addDescriptions and attaches a new click listener. The
 * pinned-header, section and scroll overrides only return fixed values or do nothing.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.DensityUtil;
import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.PointTextView;
import com.misaza.sold.views.TcSaleView;

import java.util.List;

/**
 * @Description 保养首页的适配器
 */

public class MainTainHomeAdapter extends NewContainsPictureAdapter {

    /**
     * Backing data for getCount and getView; it must not be null, because getCount reads its size
     * directly.
     */
    public List<RecommendMainTain.GoodsMainTainInfo> goodsList;
    public Context context5;
    /**
     * A value of 0 selects the normal layout for every row, and any other value selects the sale
     * layout for every row.
     */
    private int viewType;
    public MainTainCarResult.CarInfo carInfo;
    SecondBrandCarBean.StyleCar styleCar;
    /**
     * These constants are what getItemViewType returns, so they must stay within 0 to
     * getViewTypeCount() - 1, as ListView requires.
     */
    public final int TYPE_NORMAL = 0;
    public final int TYPE_SALE = 1;


    public MainTainHomeAdapter(Context context,
                               List<RecommendMainTain.GoodsMainTainInfo> goodsList, int viewType, MainTainCarResult.CarInfo carInfo) {
        super(context);
        this.goodsList = goodsList;
        this.context5 = context;
        this.viewType = viewType;
        this.carInfo = carInfo;
    }

    @Override
    public int getCount() {

        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {

        // Rows read goodsList directly in getView, so neither getItem nor getItemId is used to
        // find an item.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so all rows in one adapter share one type and one holder
        // class.
        if (viewType == 0) {
            return TYPE_NORMAL;
        } else {
            return TYPE_SALE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two types means ListView hands back only convertViews of the matching type, so
        // the holder cast from the tag below matches.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final RecommendMainTain.GoodsMainTainInfo info = goodsList.get(position);
        if (getItemViewType(position) == TYPE_NORMAL) {
            GridItemHolder holder = null;
            // A new row inflates the layout and looks up its children once, then caches them in
            // the tag; a recycled row casts the tag back to the holder.
            if (convertView == null) {
                holder = new GridItemHolder();
                convertView = View.inflate(context5, R.layout.maintain_item, null);
                holder.titleText = (TextView) convertView
                        .findViewById(R.id.listview_item_text_content);
                holder.subText = (TextView) convertView
                        .findViewById(R.id.listview_item_text_sub);
                holder.priceText = (TextView) convertView
                        .findViewById(R.id.listview_item_text_price);
                holder.picImage = (ImageView) convertView
                        .findViewById(R.id.listview_item_image_icon);
                holder.container = (LinearLayout) convertView.findViewById(R.id.bottom_linear_container);
                holder.gridLayout = (GridLayout) convertView.findViewById(R.id.gridLayout);
                holder.divider = convertView.findViewById(R.id.listview_item_divider);
                convertView.setTag(holder);

            } else {
                holder = (GridItemHolder) convertView.getTag();
            }

            holder.titleText.setText(info.goodsTypeName);
            pictureUtils.display(holder.picImage, info.goodsTypeLogo, displayConfig);
            // goodsType 2 means no price. The remark replaces the price text, and INVISIBLE keeps
            // the price's layout space so the rows stay aligned.
            if (info.goodsType == 2) {//没有价格
                holder.subText.setText(info.remark);
                holder.priceText.setVisibility(View.INVISIBLE);
            } else {
                holder.priceText.setVisibility(View.VISIBLE);
                // subText shows the publish price and priceText the market price, both through the
                // same format string.
                holder.subText.setText(String.format(context5.getResources().getString(R.string.localcar_text_content), Utils.formatFloat(info.publishPrice)));
                // setFlags replaces every paint flag, so anti-aliasing is set together with
                // strike-through.
                holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String marketPriceText = String.format(context5.getResources().getString(R.string.localcar_text_content), Utils.formatFloat(info.marketPrice));
                holder.priceText.setText(marketPriceText);
            }
            // Only the last row hides its divider. Visibility is set on both branches because a
            // recycled view may still carry the hidden state.
            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Rebuilds the grid on each bind, because a recycled row still holds the previous
            // item's descriptions.
            addDescriptions(holder.gridLayout, info.getDescriptions());
            // A new listener per bind captures the current position and info, replacing the one
            // left by the row's previous item.
            holder.container.setOnClickListener(new HomeItemClickListener(this, position, info));
        } else if (getItemViewType(position) == TYPE_SALE) {
            SaleItemHolder holder = null;
            if (convertView == null) {
                holder = new SaleItemHolder();
                convertView = View.inflate(context5, R.layout.maintain_item_sale_linearlayout, null);
                holder.titleText = (TextView) convertView
                        .findViewById(R.id.listview_item_text_content);
                holder.subText = (TextView) convertView
                        .findViewById(R.id.listview_item_text_sub);
                holder.priceText = (TextView) convertView
                        .findViewById(R.id.listview_item_text_price);
                holder.picImage = (ImageView) convertView
                        .findViewById(R.id.listview_item_image_icon);
                holder.container = (RelativeLayout) convertView.findViewById(R.id.listview_item_relative_container);
                holder.saleView = (TcSaleView) convertView.findViewById(R.id.tc_sale_view);
                holder.gridLayout = (GridLayout) convertView.findViewById(R.id.gridLayout);
                holder.divider = convertView.findViewById(R.id.listview_item_divider);
                holder.tagText = (TextView) convertView.findViewById(R.id.listview_item_text_tag);
                convertView.setTag(holder);

            } else {
                holder = (SaleItemHolder) convertView.getTag();
            }

            holder.titleText.setText(info.goodsTypeName);
            pictureUtils.display(holder.picImage, info.goodsTypeLogo, displayConfig);

            // Sale rows always show both prices, but visibility is still reset because holders are
            // reused.
            holder.priceText.setVisibility(View.VISIBLE);
            holder.subText.setText(String.format(context5.getResources().getString(R.string.localcar_text_content), Utils.formatFloat(info.publishPrice)));
            holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String marketPriceText = String.format(context5.getResources().getString(R.string.localcar_text_content), Utils.formatFloat(info.marketPrice));
            holder.priceText.setText(marketPriceText);
            // The discount string is parsed as a fraction and scaled by ten before the 折 suffix is
            // added, so "0.85" gives about 8.5. Non-numeric text makes Float.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(info.discount)) {
                holder.saleView.setVisibility(View.VISIBLE);
                holder.saleView.setsSale(Utils.formatFloat(Float.valueOf(info.discount) * 10) + "折");
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a
                // discount keep the same layout.
                holder.saleView.setVisibility(View.INVISIBLE);
            }

            addDescriptions(holder.gridLayout, info.getDescriptions());

            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // The tag shows saleEndTime followed by 结束 ("ends").
            holder.tagText.setText(info.saleEndTime + "结束");

            // Unlike normal rows, the sale click listener receives only the adapter and the item,
            // not the position.
            holder.container.setOnClickListener(new HomeBaoPinClickListener(this, info));
        }
        return convertView;
    }

    /**
     * 将description的几条数据用GridLaout展现出来
     *
     * @param gridLayout   gridLayout对象
     * @param descriptions 几条描述
     */
    private void addDescriptions(GridLayout gridLayout, String[] descriptions) {
        // Clearing first prevents the children of an earlier bind from piling up in a recycled
        // grid.
        gridLayout.removeAllViews();
        // An empty array leaves the grid empty, while a null array throws here.
        for (int i = 0; i < descriptions.length; i++) {
            // Each description gets its own row i in the single column 0, so three descriptions
            // fill rows 0 to 2.
            GridLayout.Spec rowSpec = GridLayout.spec(i, 1);
            GridLayout.Spec columnSpec = GridLayout.spec(0, 1);
            GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams(rowSpec, columnSpec);
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams1.setGravity(Gravity.FILL);
            // The 3dp top margin between entries is converted to pixels for the current screen
            // density.
            layoutParams1.setMargins(0, DensityUtil.dip2px(context5, 3), 0, 0);


            // Each entry is a PointTextView at size 12 that is cut to two lines with a trailing
            // ellipsis, with 1.2 line spacing and 10dp of left padding.
            PointTextView textView = new PointTextView(context5);
            textView.setText(descriptions[i]);
            textView.setTextSize(12);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setLineSpacing(0, 1.2f);//设置行间距
            textView.setTextColor(context5.getResources().getColor(R.color.content_text_color));

            LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setPadding(DensityUtil.dip2px(context5, 10), 0, 0, 0);
            textView.setLayoutParams(pointParam);

            // The GridLayout params passed here carry the row, column, margin and gravity set up
            // above for this entry.
            gridLayout.addView(textView, layoutParams1);

        }

    }

    /**
     * The pinned-header, section and scroll callbacks return constant defaults: header state 0,
     * section 0, position 0 and an empty section array.
     */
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
