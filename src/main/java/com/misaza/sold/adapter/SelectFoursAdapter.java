/*
 * Shows a list of 4S store entries. Each row gets the business name and address and a nested list
 * built from the store description plus a fixed labour-fee line. Five tappable regions each get
 * their own listener, which is given this adapter and the row's store. The store list can be
 * passed in a constructor or swapped later with setStores.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo;
import com.misaza.sold.bean.MainTainProject.ProjectInfo.MainTainList.ProjectList;

import java.util.List;

/**
 * 4S店列表适配器
 */
public class SelectFoursAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    Context context;

    /**
     * 标题
     */
    String label;

    /**
     * 4S店列表
     */
    private List<StoreListInfo> stores;

    /**
     * 服务项目
     */
    ProjectList project;

    /**
     * 构造函数
     * @param context
     */
    public SelectFoursAdapter(Context context) {

        // stores stays null with this constructor, so setStores must be called before the list is
        // drawn, because getCount reads its size.
        this.context = context;
    }

    /**
     * 构造函数
     * @param context
     * @param stores
     */
    public SelectFoursAdapter(Context context, List<StoreListInfo> stores) {

        this.context = context;
        this.stores = stores;
    }

    /**
     * 构造函数
     * @param context
     * @param stores
     * @param label
     * @param project
     */
    public SelectFoursAdapter(Context context, List<StoreListInfo> stores, String label, ProjectList project) {

        this.context = context;
        this.stores = stores;
        this.label = label;
        this.project = project;
    }

    /**
     * 返回4S店列表
     * @return 4S店列表
     */
    public List<StoreListInfo> getStores() {

        return stores;
    }

    /**
     * 设置4S店列表
     * @param stores 4S店列表
     */
    public void setStores(List<StoreListInfo> stores) {

        // Only the reference is replaced. A BaseAdapter does not redraw by itself, so
        // notifyDataSetChanged is needed afterwards.
        this.stores = stores;
    }

    @Override
    public int getCount() {

        return stores.size();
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

        final StoreListInfo item = stores.get(position);
        ProjectGroupViewHolder holder;
        if (convertView == null) {
            holder = new ProjectGroupViewHolder();
            // The row is inflated without a parent, so layout params of its root are not resolved
            // against the list.
            convertView = View.inflate(context, R.layout.section_find_four_list_item, null);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.section_four_list_item_subtitle);
            holder.priceView = (TextView) convertView.findViewById(R.id.section_four_list_item_info);
            holder.iconView = (ImageView) convertView.findViewById(R.id.section_four_list_item_icon);
            holder.listView = (ListView) convertView.findViewById(R.id.section_four_list_item_listview);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.section_four_list_maintain_layout);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.section_four_list_item_container);
            holder.titleView = (TextView) convertView.findViewById(R.id.section_four_list_item_title);
            holder.countView = (TextView) convertView.findViewById(R.id.section_four_list_item_isInsert);
            convertView.setTag(holder);
        } else {
            holder = (ProjectGroupViewHolder) convertView.getTag();
        }
        // Listeners are rebuilt on every bind so a recycled row acts on its current store, not the
        // store it was first created for.
        holder.priceView.setOnClickListener(new FourStoreDetailClickListener(this, item));
        holder.iconView.setOnClickListener(new FourStoreCallClickListener(this, item));
        holder.countView.setOnClickListener(new FourStoreOrderClickListener(this, item));
        holder.leftLayout.setOnClickListener(new FourStoreAreaClickListener(this, item));
        holder.rightLayout.setOnClickListener(new FourStoreAreaSecondClickListener(this, item));

        // A null or empty description yields just "工时费". A description of "A\nB" becomes
        // "A\nB\n工时费", which splits into three child rows.
        String description = (TextUtils.isEmpty(item.getDescription())) ? "工时费" : item.getDescription() + "\n" + "工时费";

        // A new child adapter is created each time the row is bound, which replaces whatever the
        // recycled row showed before.
        holder.listView.setAdapter(new FoursChildAdapter(context, description.split("\n")));
        holder.subtitleView.setText(item.getBusinessAddress());
        holder.titleView.setText(item.getBusinessName());
        return convertView;
    }

}
