/*
 * Fills a scrolling list of overview entries. Each DetialCommonBean becomes a
 * maintaid_detialcontent_item row with a title, a body text and a picture loaded by the inherited
 * pictureUtils using displayConfig. Rows are recycled through a holder in the view tag, so child
 * views are looked up only when a new row is inflated. Item ids are row positions, and the
 * section, pinned-header and scroll callbacks return fixed values or do nothing.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.DetialCommonBean;

import java.util.List;

/**
 * @Description 概述信息的滑动
 */

public class MainTaidDetialContentAdapter extends NewContainsPictureAdapter {

    private LayoutInflater inflater;
    List<DetialCommonBean> items;
    /**
     * Holds the same Context given to super, so the inflater is built once in the constructor
     * rather than per row.
     */
    private Context context2;

    public MainTaidDetialContentAdapter(Context context,
                                        List<DetialCommonBean> items) {
        super(context);
        this.context2 = context;
        inflater = LayoutInflater.from(context2);
        this.items = items;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        // The position serves as the id. It is unique within one data set but shifts when items
        // are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailContentHolder holder = null;
        final DetialCommonBean bean = items.get(position);
        if (convertView == null) {
            // With a null parent, the root's layout_ attributes are not resolved against the list,
            // and the list supplies default layout params instead.
            convertView = inflater.inflate(R.layout.maintaid_detialcontent_item,
                    null);
            holder = new DetailContentHolder(this);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.maintaid_detialcontent_item_tv_title);
            holder.subText = (TextView) convertView
                    .findViewById(R.id.maintaid_detialcontent_item_tv_sub);
            holder.picImage = (ImageView) convertView
                    .findViewById(R.id.maintaid_detialcontent_item_iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (DetailContentHolder) convertView.getTag();
        }

        // All three views are rebound on every call, whether the row is new or recycled, so
        // content from another position never lingers.
        holder.titleText.setText(bean.getTitle());
        holder.subText.setText(bean.getContent());
        pictureUtils.display(holder.picImage, bean.getPic(), displayConfig);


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

        // Returns null rather than an empty array, so any caller of getSections must check for
        // null.
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

}
