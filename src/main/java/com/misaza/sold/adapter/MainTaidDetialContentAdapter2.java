/*
 * Lists work-hour goods entries from an order detail. Each GoodsContent is drawn into the same
 * maintaid_detialcontent_item layout used by the overview adapter, showing a title, content text
 * and a picture. Rows are recycled through a holder in the view tag. The picture call is wrapped
 * so that an exception while displaying it is logged instead of escaping getView. As in the
 * overview adapter, ids are positions and the header, section and scroll callbacks are fixed.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.bean.OrderDetailBean.GoodsContent;

import java.util.List;

/**
 * @Description 工时信息的滑动
 */

public class MainTaidDetialContentAdapter2 extends NewContainsPictureAdapter {

    /**
     * The same Context passed to super, kept so the inflater can be created once at construction.
     */
    private Context context3;
    private LayoutInflater inflater;
    List<GoodsContent> contents;

    public MainTaidDetialContentAdapter2(Context context,
                                         List<GoodsContent> contents) {
        super(context);
        this.context3 = context;
        inflater = LayoutInflater.from(context3);
        this.contents = contents;
    }

    @Override
    public int getCount() {

        return contents.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailContentHolder2 holder = null;
        // Fetched before the recycling branch, so an out-of-range position throws here before any
        // view work.
        final GoodsContent content = contents.get(position);
        if (convertView == null) {
            // Shares the overview row layout, so the three child ids below must stay in step with
            // that layout.
            convertView = inflater.inflate(R.layout.maintaid_detialcontent_item,
                    null);
            holder = new DetailContentHolder2(this);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.maintaid_detialcontent_item_tv_title);
            holder.subText = (TextView) convertView
                    .findViewById(R.id.maintaid_detialcontent_item_tv_sub);
            holder.picImage = (ImageView) convertView
                    .findViewById(R.id.maintaid_detialcontent_item_iv_pic);

            convertView.setTag(holder);
        } else {
            holder = (DetailContentHolder2) convertView.getTag();
        }

        holder.titleText.setText(content.getTitle());
        holder.subText.setText(content.getContent());
        // Any exception from the picture call, such as for a path with no image, is caught and
        // logged at debug level. The row is still returned with its title and content set.
        try {
            pictureUtils.display(holder.picImage, content.getPic(), displayConfig);
        } catch (Exception e) {
            LogUtils.d("没有找到指定路径的图片");
        }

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

        // Null rather than an empty array, so callers must check before reading sections.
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
