/*
 * Fills the home page maintenance grid, one cell per entry in carInfos. The caller supplies cell
 * data and the flash-sale state through setData, and the currently shown car through setCarData.
 * getView then derives each cell's subtitle, badge, price line and arrow from that shared state.
 * Each cell's click is handed to a MaintainGridItemClickListener built with this adapter and the
 * cell position. Neither setter refreshes the grid, so the caller must call notifyDataSetChanged
 * afterwards.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.HomeCarDataBean;
import com.misaza.sold.bean.HomeDataBean;

import java.util.ArrayList;

/**
 * 首页保养格子（99元秒杀、小保养、全部保养...）
 */
public class MaintainGridViewAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 before setData is first called.
     */
    ArrayList<HomeDataBean.CarInfo> carInfos = new ArrayList<>();
    /**
     * Remaining flash-sale count, inserted into the home_remain_num format string when the sale is
     * running.
     */
    private String remainNum;
    /**
     * Flash-sale state: "1" with a remainNum shows the remaining count, while any other non-empty
     * value shows the sale-over text.
     */
    private String secKillState;
    ArrayList<HomeDataBean.HomeShareBean> shareBeans;
    /** 保养业务开通标志，"1"为已开通 **/
    String filterType;
    /** 当前轮播到的车型，没有车时为null **/
    HomeCarDataBean carData;
    /** 当前车型在轮播中的位置 **/
    String tag;

    public MaintainGridViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all cell data and flags at once without notifying the grid.
     */
    public void setData(ArrayList<HomeDataBean.CarInfo> carInfos, String remainNum, String secKillState,
                        ArrayList<HomeDataBean.HomeShareBean> shareBeans, String tinyMainFlag) {
        this.carInfos = carInfos;
        this.remainNum = remainNum;
        this.secKillState = secKillState;
        this.shareBeans = shareBeans;
        this.filterType = tinyMainFlag;
    }

    /**
     * Stores the car whose floor price the small-maintenance cell shows, plus its carousel
     * position; it does not redraw the grid.
     */
    public void setCarData(HomeCarDataBean carData, String tag) {
        this.carData = carData;
        this.tag = tag;
    }

    /**
     * 没有车型时去选择品牌车型：小保养的项目
     */
    Intent putCommonBean(Intent intent) {
        CommonBean bean = new CommonBean();
        bean.setTypeId(1);
        bean.setGoodsType(1);
        bean.setSecondKill(0);
        intent.putExtra("bean", bean);
        return intent;
    }

    @Override
    public int getCount() {
        return carInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return carInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaintainGridViewHolder holder;
        View view = convertView;
        // First use of a cell: inflate it and cache its child views in a holder kept as the view
        // tag, so recycled cells skip the lookups.
        if (view == null) {
            holder = new MaintainGridViewHolder(this);
            view = inflater.inflate(R.layout.maintain_grid_item, null);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.maintain_item_ll);
            holder.iconView = (ImageView) view.findViewById(R.id.maintain_logo_img);
            holder.badgeView = (ImageView) view.findViewById(R.id.maintain_tag_img);
            holder.titleView = (TextView) view.findViewById(R.id.maintain_title_text);
            holder.subtitleView = (TextView) view.findViewById(R.id.maintain_subtitle_text);
            holder.bottomLayout = (LinearLayout) view.findViewById(R.id.maintain_bottom_ll);
            holder.priceView = (TextView) view.findViewById(R.id.maintain_price_text);
            holder.arrowView = (ImageView) view.findViewById(R.id.maintain_arrow_img);
            view.setTag(holder);
        } else {
            holder = (MaintainGridViewHolder) view.getTag();
        }
        HomeDataBean.CarInfo item = carInfos.get(position);

        App.imageLoader.displayImage(item.getPicUrl(), holder.iconView, App.roundCornerOptionsThird,
                App.displayListener);
        // A null or empty name shows as blank text rather than "null".
        holder.titleView.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // Subtitle priority is content, then defaultText, then blank; the explicit "" clears text
        // left over from a recycled cell.
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.subtitleView.setText(item.getContent());
        } else if (!TextUtils.isEmpty(item.getDefaultText())) {
            holder.subtitleView.setText(item.getDefaultText());
        } else {
            holder.subtitleView.setText("");
        }
        // The badge shows only when statusVal is exactly "2".
        holder.badgeView.setVisibility("2".equals(item.getStatusVal()) ? View.VISIBLE : View.GONE);

        String price = "";
        // Null name becomes "" so the contains checks below cannot throw.
        String name = item.getName() == null ? "" : item.getName();
        // A cell whose name contains "99" is the flash-sale cell: state "1" and remainNum "5" give
        // the remaining-count text with 5, state "0" gives the sale-over text, and an empty state
        // leaves the price blank.
        if (name.contains("99")) {
            // 秒杀：显示剩余数量
            if ("1".equals(secKillState) && !TextUtils.isEmpty(remainNum)) {
                price = String.format(context.getString(R.string.home_remain_num), remainNum);
            } else if (!TextUtils.isEmpty(secKillState)) {
                price = context.getString(R.string.home_seckill_over);
            }
        } else if (name.contains("小") && carData != null && !TextUtils.isEmpty(carData.getFloorPrice())) {
            price = String.format(context.getString(R.string.home_floor_price), carData.getFloorPrice());
        }
        holder.priceView.setText(price);
        // An empty price hides the whole bottom row instead of showing an empty line.
        holder.bottomLayout.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
        // The arrow shows only when the maintenance flag is "1".
        holder.arrowView.setVisibility("1".equals(filterType) ? View.VISIBLE : View.GONE);

        // A fresh listener is set on every bind, so a recycled cell never keeps the click target
        // of its previous position.
        holder.itemLayout.setOnClickListener(new MaintainGridItemClickListener(this, position, position));
        return view;
    }
}
