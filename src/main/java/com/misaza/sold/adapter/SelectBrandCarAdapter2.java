/*
 * Turns a list of SortModel brand entries into rows grouped by the first character of each entry's
 * sort letters, with a pinned section header above the list. getSectionForPosition gives a row's
 * character code and getPositionForSection scans for the first row with a given code. getView
 * relies on that pair to show a letter heading only on a section's first row. onScroll passes the
 * first visible row to a PinnedHeaderListView, and the adapter answers it through
 * getPinnedHeaderState and configurePinnedHeader.
 */
package com.misaza.sold.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.SortModel;
import com.misaza.sold.views.PinnedHeaderListView;

import java.util.List;

/**
 * 选择品牌适配器
 */
@SuppressLint("DefaultLocale")
public class SelectBrandCarAdapter2 extends NewContainsPictureAdapter {
    /**
     * 字母索引位置记录值
     */
    private int pinnedPosition = -1;
    /**
     * 品牌列表
     */
    private List<SortModel> models;

    public int columnCount = 3;
    /**
     * 构造函数
     * @param context 上下文
     * @param models 品牌列表
     */
    public SelectBrandCarAdapter2(Context context, List<SortModel> models) {
        super(context);
        // The caller's list is kept by reference, so changes to it show up once the adapter is
        // notified.
        this.models = models;
    }

    @Override
    public void configurePinnedHeader(View header, int position) {
        // The header view must contain section_brand_car_title, and it shows the sort letters of
        // the row at position.
        String title = models.get(position).getSortLetters();

        TextView lSectionTitle = ((TextView) header.findViewById(R.id.section_brand_car_title));
        lSectionTitle.setText(title);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getPinnedHeaderState(int position) {

        // A negative position returns 0.
        if (position >= 0 && (pinnedPosition == -1 || pinnedPosition != position)) {
            // 在这里我们判断要显示的header的位置是否在现在的两个header之间
            pinnedPosition = -1;

            int section = getSectionForPosition(position);
            int nextSectionPosition = 0;

            // If position is the last row, the next position is past the end and
            // getSectionForPosition clamps it back, so nextSection equals section.
            int nextSection = getSectionForPosition(position + 1);
            // This looks for the first row starting with the following character code, for example
            // 'A' (65) looks for 'B' (66), and it gives -1 when there is none.
            nextSectionPosition = getPositionForSection(section + 1);

            // With rows A, A, C, position 1 finds no 'B' row and the next row's section differs,
            // so the row ends its section and 2 is returned.
            if (nextSectionPosition == -1 && nextSection != section) {

                return 2;

            }

            // With rows A, A, B, the first 'B' is at 2, so position 1 is the last row of its
            // section and returns 2.
            if (position == nextSectionPosition - 1) {
                return 2;

            }
            return 1;
        }
        return 0;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // The first character is upper-cased before it is compared with section, a char code
            // such as 65 for 'A'.
            String lStr = models.get(i).getSortLetters().toUpperCase();
            if (lStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions past the end recurse back to the last row; for example, with 5 rows position 5
        // becomes 4. On an empty list the recursion reaches index -1, where get throws.
        if (position > getCount() - 1) {
            return getSectionForPosition(position - 1);
        }
        return models.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SortModel item = models.get(position);
        SectionViewHolder holder;
        if (convertView == null) {
            holder = new SectionViewHolder();
            convertView = View.inflate(context, R.layout.section_brand_car_list_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.section_brand_car_title);
            holder.leftImageView = (ImageView) convertView.findViewById(R.id.select_brand_car_image);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.section_brand_car_subtitle);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.section_brand_car_content_layout);
            holder.divider = convertView.findViewById(R.id.section_brand_content_line);
            // The holder is tagged on the view so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }
        // Only the first row of a section shows its letter heading. This costs a linear scan for
        // every bound row.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.getSortLetters());
        } else {
            holder.contentLayout.setVisibility(View.GONE);
        }
        holder.subtitleView.setText(item.getCarName());
        // The image loader and display settings are inherited from the superclass.
        pictureUtils.display(holder.leftImageView, item.getCarImageUrl(), displayConfig);
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Other list types get no header updates.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
