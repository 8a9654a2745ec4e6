/*
 * Lists payment options, each row showing an icon, a label and a check mark. The check is visible
 * only when the entry's isSelect flag is true, so selection lives in the PayTypeBean list.
 * Changing a flag and notifying the adapter redraws the checks.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.PayTypeBean;

import java.util.List;

/**
 * 支付方式列表适配器
 */
public class SelectPayAdapter extends BaseAdapter {

    /**
     * 支付方式列表
     */
    List<PayTypeBean> payTypes;
    /**
     * 上下文
     * */
    Context context;
    /**
     * Created once in the constructor and reused for every inflated row.
     */
    LayoutInflater inflater;

    /**
     * 构造函数，初始化上下文，以及支付方式列表
     * @param context 上下文
     * @param payTypes 支付方式列表
     * */
    public SelectPayAdapter(Context context, List<PayTypeBean> payTypes) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.payTypes = payTypes;
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //对item 的数据进行绑定
        PayOptionViewHolder holder;
        if (convertView == null) {
            holder = new PayOptionViewHolder(this);
            convertView = inflater.inflate(R.layout.item_pay_type, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_pay_type_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_pay_type_label);
            holder.checkView = (ImageView) convertView.findViewById(R.id.item_pay_type_check);

            convertView.setTag(holder);
        } else {
            holder = (PayOptionViewHolder) convertView.getTag();
        }

        // getImageId is used as a drawable resource id.
        holder.iconView.setImageResource(payTypes.get(position).getImageId());

        holder.nameView.setText(payTypes.get(position).getDesc());

        // Both branches set visibility, because a recycled row would otherwise keep the check
        // state of the entry it showed before.
        if (payTypes.get(position).getIsSelect()) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
