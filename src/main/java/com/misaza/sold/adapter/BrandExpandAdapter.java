/*
 * Expandable list adapter over StyleCar groups; each child is one string from that group's levels
 * list, shown as plain text. Group and child ids are simply their positions and are not stable.
 * Every recycled view carries an ExpandableViewHolder in its tag. A group row shows the maker
 * header only when the group is flagged isShowTop and has a non-empty pName.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.SecondBrandCarBean.StyleCar;
import com.misaza.sold.utils.PictureUtils;

import java.util.List;

/**
 * 车系（组）与排量年款（子项）的展开列表
 */
public class BrandExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Must be non-null, because the count and lookup methods dereference it directly.
     */
    private List<StyleCar> styles;
    private PictureUtils pictureUtils;

    public BrandExpandAdapter(Context context, List<StyleCar> styles) {
        this.context = context;
        this.pictureUtils = PictureUtils.getInstance(context);
        this.styles = styles;
    }

    /**
     * Replaces the list without notifying. The caller must call notifyDataSetChanged for the list
     * to redraw.
     */
    public void setData(List<StyleCar> styles) {
        this.styles = styles;
    }

    @Override
    public int getGroupCount() {
        return styles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's levels list must be non-null, because its size is read directly.
        return styles.get(groupPosition).getLevels().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return styles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return styles.get(groupPosition).getLevels().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its position within its group, so ids repeat across groups; this is
        // consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandableViewHolder holder;
        // A new view is inflated and its holder built only when there is no recycled view;
        // otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.brand_expand_group, null);
            holder = new ExpandableViewHolder();
            holder.row1 = (LinearLayout) convertView.findViewById(R.id.brand_expand_group_header);
            holder.label = (TextView) convertView.findViewById(R.id.brand_expand_group_label);
            holder.image = (ImageView) convertView.findViewById(R.id.brand_expand_group_logo);
            holder.title = (TextView) convertView.findViewById(R.id.brand_expand_group_title);
            convertView.setTag(holder);
        } else {
            holder = (ExpandableViewHolder) convertView.getTag();
        }
        StyleCar style = styles.get(groupPosition);
        // 每个厂商的第一个车系上显示厂商名
        if (style.isShowTop && !TextUtils.isEmpty(style.getpName())) {
            // Both branches set the header's visibility, so a recycled row from a header group
            // does not keep showing the header.
            holder.row1.setVisibility(View.VISIBLE);
            holder.label.setText(style.getpName());
        } else {
            holder.row1.setVisibility(View.GONE);
        }
        holder.title.setText(style.getStyleName());
        // PictureUtils is asked to load the logo only when a logo URL is present.
        if (!TextUtils.isEmpty(style.getStyleLogo())) {
            pictureUtils.display(holder.image, style.getStyleLogo());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpandableViewHolder holder;
        if (convertView == null) {
            // Child rows use their own layout and fill only the holder's title.
            convertView = View.inflate(context, R.layout.brand_expand_child, null);
            holder = new ExpandableViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.brand_expand_child_title);
            convertView.setTag(holder);
        } else {
            holder = (ExpandableViewHolder) convertView.getTag();
        }
        holder.title.setText(styles.get(groupPosition).getLevels().get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for child click listeners to receive taps.
        return true;
    }
}
