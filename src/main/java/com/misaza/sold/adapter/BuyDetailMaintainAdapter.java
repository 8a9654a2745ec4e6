/*
 * Section-and-lines adapter with its own layouts: each row shows a title and a nested
 * ListViewForScrollView of the content split on "\n" only. Unlike BuyDetailAdapter, lines are
 * neither trimmed nor filtered, so blank lines stay. The knowledge list must be non-null because
 * getCount reads its size directly.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainDetialInfo.DetialInfo.DetialCommonBean;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;

/**
 * 购买须知：每条须知一个标题，内容按行列出
 */
public class BuyDetailMaintainAdapter extends BaseAdapter {

    private List<DetialCommonBean> knowledge;
    private Context context;
    private LayoutInflater inflater;

    public BuyDetailMaintainAdapter(List<DetialCommonBean> knowledge, Context context) {
        this.knowledge = knowledge;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return knowledge.size();
    }

    @Override
    public Object getItem(int position) {
        return knowledge.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyDetailMaintainViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root drops the layout params of the layout's root element.
            convertView = inflater.inflate(R.layout.listview_buydetail_maintain, null);
            holder = new BuyDetailMaintainViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.buydetail_maintain_title);
            holder.list = (ListViewForScrollView) convertView.findViewById(R.id.buydetail_maintain_lv);
            convertView.setTag(holder);
        } else {
            holder = (BuyDetailMaintainViewHolder) convertView.getTag();
        }
        DetialCommonBean bean = knowledge.get(position);
        holder.title.setText(bean.getTitle());
        String content = bean.getContent();
        // Null or empty content gives an empty array and no rows. "a\n\nb" gives three rows, the
        // middle one empty, and a trailing "\n" adds no row because split drops trailing empty
        // strings.
        String[] lines = TextUtils.isEmpty(content) ? new String[0] : content.split("\n");
        // A new child adapter per bind, so a recycled row shows the current section's lines.
        holder.list.setAdapter(new BuyDetailMaintainChildAdapter(context, lines));
        return convertView;
    }
}
