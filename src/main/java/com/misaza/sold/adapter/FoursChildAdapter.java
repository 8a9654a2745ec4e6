/*
 * Shows an array of strings as a simple list, one line per row. Rows reuse a holder kept in the
 * view tag.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;

/**
 * 一行一条说明的子列表
 */
public class FoursChildAdapter extends BaseAdapter {

    private Context context;
    private String[] lines;

    public FoursChildAdapter(Context context, String[] lines) {
        this.context = context;
        this.lines = lines;
    }

    @Override
    public int getCount() {
        // The array must not be null, because its length is read directly.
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
        FoursChildViewHolder holder;
        if (convertView == null) {
            // A recycled row keeps its holder, so only newly inflated rows pay for the view
            // lookup.
            convertView = View.inflate(context, R.layout.fours_child_item, null);
            holder = new FoursChildViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.fours_child_item_title);
            convertView.setTag(holder);
        } else {
            holder = (FoursChildViewHolder) convertView.getTag();
        }
        // The text is set on every bind, which overwrites whatever a recycled row showed before.
        holder.title.setText(lines[position]);
        return convertView;
    }
}
