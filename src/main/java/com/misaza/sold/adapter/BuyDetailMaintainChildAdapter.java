/*
 * Adapter over a String array, one text row per element, used as the nested list in
 * BuyDetailMaintainAdapter. The array is kept as given and must be non-null, because getCount
 * returns its length directly. Rows are recycled through the BuyDetailMaintainChildViewHolder
 * stored in each view's tag.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;

/**
 * 购买须知：一条须知的各行
 */
public class BuyDetailMaintainChildAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private String[] lines;

    public BuyDetailMaintainChildAdapter(Context context, String[] lines) {
        this.inflater = LayoutInflater.from(context);
        this.lines = lines;
    }

    @Override
    public int getCount() {
        return lines.length;
    }

    @Override
    public Object getItem(int position) {
        return lines[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyDetailMaintainChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_buydetail_maintain_child, null);
            holder = new BuyDetailMaintainChildViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.buydetail_maintain_child_text);
            convertView.setTag(holder);
        } else {
            holder = (BuyDetailMaintainChildViewHolder) convertView.getTag();
        }
        // An empty string element still yields a row, just with no text.
        holder.title.setText(lines[position]);
        return convertView;
    }
}
