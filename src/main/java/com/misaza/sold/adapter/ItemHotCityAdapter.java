/*
 * Backs a grid of hot city names. Each CityList entry becomes a hotbrand_city cell whose single
 * TextView shows the city name and is sized to a third of the screen width minus a fixed margin.
 * getView recycles cells through a holder kept in the view tag.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.DensityUtil;
import com.misaza.sold.R;
import com.misaza.sold.bean.SelectCityBean.CityList;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.GridViewForScrollView;

import java.util.List;

/**
 * 热销城市Adapter
 *
 */

public class ItemHotCityAdapter extends BaseAdapter {

    /**
     * Needed in getView both to inflate cells and to measure the screen for the cell width.
     */
    Context context;
    private List<CityList> cityList;
    private GridViewForScrollView gridView;

    public ItemHotCityAdapter(Context context, List<CityList> cityList) {
        super();
        this.context = context;
        this.cityList = cityList;
    }

    public ItemHotCityAdapter(Context context, List<CityList> cityList, GridViewForScrollView gridView) {
        super();
        this.context = context;
        this.cityList = cityList;
        this.gridView = gridView;

    }

    @Override
    public int getCount() {

        return cityList.size();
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
        SingleTextViewHolder holder = null;
        CityList city = cityList.get(position);
        if (convertView == null) {
            holder = new SingleTextViewHolder();
            convertView = View.inflate(context, R.layout.hotbrand_city, null);
            holder.textView = (TextView) convertView.findViewById(R.id.hotcity_tv_cityname);

            convertView.setTag(holder);

        } else {
            holder = (SingleTextViewHolder) convertView.getTag();
        }
        // The cast requires the TextView's parent in hotbrand_city to be a LinearLayout, otherwise
        // it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.textView
                .getLayoutParams();
        // Three columns share the width from Utils.getWidth minus 60dp converted by
        // DensityUtil.dip2px. For example, at 1080px with 60dp taken as 180px, each cell is (1080
        // - 180) / 3 = 300px. Integer division drops any remainder.
        layoutParams.width = (Utils.getWidth(context) - DensityUtil
                .dip2px(context, 60)) / 3;
        holder.textView.setLayoutParams(layoutParams);

        // The width and text are reapplied on every bind, so recycled cells stay consistent.
        holder.textView.setText(city.getCity_name());
        return convertView;
    }
}
