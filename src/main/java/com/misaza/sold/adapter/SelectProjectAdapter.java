/*
 * Binds a list of maintenance service items into rows that each show a title, a struck-through
 * market price, a publish price, and a nested list built from the item's content split on ';'.
 * Each row's container click creates a SelectProjectClickListener with this adapter and the bound
 * item. The list comes from the three-argument constructor or setProjects. The one-argument
 * constructor leaves it null, so a list must be set before the adapter is queried.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.DensityUtil;
import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainProject;
import com.misaza.sold.bean.MainTainProject.ProjectInfo.MainTainList.ProjectList;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;

/**
 * 服务项目列表适配器
 */
public class SelectProjectAdapter extends BaseAdapter {

    /**
     * 服务项目列表
     */
    private List<ProjectList> projects;

    /**
     * 上下文
     */
    Context context;

    /**
     * 保养
     */
    MainTainProject maintainProject;

    private Resources resources;
    private Drawable icon;

    /**
     * 构造函数
     * @param context 上下文
     */
    @SuppressWarnings("deprecation")
    public SelectProjectAdapter(Context context) {

        this.context = context;
        resources = context.getResources();
        icon = resources.getDrawable(R.drawable.section_four_list_info_judge_star_icon);
        // Bounds are left 0, top 5 in raw pixels, and right and bottom from 25 and 30 dp passed
        // through dip2px.
        icon.setBounds(0, 5, DensityUtil.dip2px(context, 25.0F), DensityUtil.dip2px(context, 30.0F));
    }

    /**
     * 构造函数
     * @param context
     * @param projects
     * @param maintainProject
     */
    @SuppressWarnings("deprecation")
    public SelectProjectAdapter(Context context, List<ProjectList> projects, MainTainProject maintainProject) {

        this.context = context;
        resources = context.getResources();
        icon = resources.getDrawable(R.drawable.section_four_list_info_judge_star_icon);
        icon.setBounds(0, 5, DensityUtil.dip2px(context, 25.0F), DensityUtil.dip2px(context, 30.0F));
        this.projects = projects;
        this.maintainProject = maintainProject;
    }

    /**
     * 获取服务项目列表
     * @return 服务项目列表
     */
    public List<ProjectList> getProjects() {

        return projects;
    }

    /**
     * 设置服务项目列表
     * @param projects 服务项目列表
     */
    public void setProjects(List<ProjectList> projects) {

        // Stores the given reference and does not notify the list view of the change.
        this.projects = projects;
    }

    @Override
    public int getCount() {

        // Requires projects to be non-null.
        return projects.size();
    }

    @Override
    public Object getItem(int position) {

        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ProjectList item = projects.get(position);
        ListSectionViewHolder holder;
        if (convertView == null) {
            holder = new ListSectionViewHolder();
            convertView = View.inflate(context, R.layout.section_find_maintain_info_list_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.section_maintain_info_list_item_text);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.section_maintain_info_list_item_subtitile);
            holder.priceView = (TextView) convertView.findViewById(R.id.section_maintain_info_list_item_price);
            holder.listView = (ListViewForScrollView) convertView.findViewById(R.id.section_maintain_info_list_item_listview);
            holder.container = (LinearLayout) convertView.findViewById(R.id.section_maintain_info_list_item_container);
            convertView.setTag(holder);
        } else {
            holder = (ListSectionViewHolder) convertView.getTag();
        }
        // Each ';'-separated piece becomes a child row, so "a;b" gives two. Java's split drops
        // trailing empty strings, so "a;b;" also gives two. Empty or null content sets the adapter
        // to null, so a recycled row does not show the previous item's lines.
        if (!TextUtils.isEmpty(item.getContent())) {
            String[] content = item.getContent().split(";");
            holder.listView.setAdapter(new FoursChildAdapter(context, content));
        } else {
            holder.listView.setAdapter(null);
        }

        // The market price is rounded by Utils.DecimalTwoFloat and placed into the text_price
        // format. The next line replaces all paint flags with strike-through plus anti-alias.
        holder.subtitleView.setText(String.format(context.getResources().getString(R.string.text_price), String.valueOf(Utils.DecimalTwoFloat(item.getMarketPrice()))));

        //中间线的编写方式
        holder.subtitleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The publish price goes through Utils.DecimalTwoFloat and gets a full-width yen sign in
        // front.
        holder.priceView.setText("￥" + Utils.DecimalTwoFloat(item.getPublishPrice()));
        holder.titleView.setText(item.getTitle());

        // A new listener is made on each bind so that a recycled row's click refers to the item
        // now shown.
        holder.container.setOnClickListener(new SelectProjectClickListener(this, item));
        return convertView;
    }

}
