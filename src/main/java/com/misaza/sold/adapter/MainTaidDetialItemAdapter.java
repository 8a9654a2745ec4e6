/*
 * Builds price rows for the goods in a maintenance detail. Each GoodsContent shows its display
 * name, its publish price, and its market price struck through and labelled as the original price.
 * The adapter extends BaseAdapter directly and loads no images. Rows are recycled through a holder
 * kept in the view tag.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.Goods.GoodsContent;
import com.misaza.sold.utils.Utils;

import java.util.List;

public class MainTaidDetialItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<GoodsContent> contentList;

    public MainTaidDetialItemAdapter(Context context, List<GoodsContent> contents) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contentList = contents;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since getCount and getView both read it directly.
        return contentList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are only unique within the current list contents.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailItemHolder holder = null;
        final GoodsContent content = contentList.get(position);
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.maintaid_detail_item, null);
            holder = new DetailItemHolder(this);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.maintaid_detail_item_text_name);
            holder.valueText = (TextView) convertView
                    .findViewById(R.id.maintaid_detail_item_text_price);
            holder.unitText = (TextView) convertView
                    .findViewById(R.id.maintaid_detail_item_text_oldprice);
            // The strike-through is set once, when the row is inflated. setFlags replaces every
            // paint flag, so anti-aliasing is OR-ed back in. Recycled rows keep both flags because
            // they reuse the same TextView.
            holder.unitText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.divider = convertView.findViewById(R.id.listview_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (DetailItemHolder) convertView.getTag();
        }
        // All three texts are rewritten on every bind, so recycled rows show the current item.
        holder.nameText.setText(content.getShowName());
        // Prints a yuan sign followed by Utils.formatFloat of the float price. The market line
        // adds the 原价 label, meaning original price.
        holder.valueText.setText("￥"
                + Utils.formatFloat(content.getPublishPrice()));
        holder.unitText.setText("原价：￥"
                + Utils.formatFloat(content.getMarketPrice()));

        return convertView;
    }

}
