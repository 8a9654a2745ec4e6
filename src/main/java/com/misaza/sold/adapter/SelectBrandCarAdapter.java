/*
 * Drives a pinned-header brand list in which row 0 holds a grid of hot brands and every later row
 * shows brands.get(position - 1). A row's section is the first character of its sort letters, or
 * of hotBrandTitle for row 0. getPositionForSection scans the rows to find where a section starts,
 * and both getView and getPinnedHeaderState use it to find where sections begin and end. Selection
 * is kept in selectedPosition and lastSelectedPosition and is also pushed straight onto the
 * visible child views of listView. For that reason, listView must come from a constructor before
 * clearSelection or setSelectedPosition is called.
 */
package com.misaza.sold.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.BrandCarBean;
import com.misaza.sold.views.GridViewForScrollView;
import com.misaza.sold.views.PinnedHeaderListView;

import java.util.List;

/**
 * 选择品牌适配器
 */
@SuppressLint("DefaultLocale")
public class SelectBrandCarAdapter extends NewContainsPictureAdapter {

    /**
     * 品牌列表
     */
    private List<BrandCarBean> brands;

    /**
     * viewType长度
     */
    private static final int VIEW_TYPE_COUNT = 2;
    /**
     * 品牌
     **/
    private static final int TYPE_BRAND = 1;
    /**
     * 热门品牌
     **/
    private static final int TYPE_HOT_BRAND = 0;
    public int columnCount = 3;
    /**
     * 热门品牌列表
     */
    public List<BrandCarBean> hotBrands;
    /**
     * 字母索引位置记录值
     */
    private int pinnedPosition = -1;
    /**
     * listview
     */
    private ListView listView;
    /**
     * 选中的位置
     */
    private int selectedPosition = -1;
    /**
     * 上次选中的位置
     */
    private int lastSelectedPosition;

    /**
     * 热门品牌标题
     */
    public String hotBrandTitle = "热门品牌";

    /**
     * 构造函数
     * @param context 上下文
     * @param brands 品牌列表
     */
    public SelectBrandCarAdapter(Context context, List<BrandCarBean> brands) {
        super(context);
        this.brands = brands;

    }

    /**
     * The list view passed here is what the selection methods read child views from; the
     * two-argument constructor leaves it null.
     */
    public SelectBrandCarAdapter(Context context, List<BrandCarBean> brands, ListView listView) {
        super(context);
        this.brands = brands;
        this.listView = listView;
    }

    /**
     * hotBrands feeds the grid in row 0, and that row is hidden when the list is null or empty.
     */
    public SelectBrandCarAdapter(Context context, List<BrandCarBean> brands, ListView listView, List<BrandCarBean> hotBrands) {
        super(context);
        this.brands = brands;
        this.listView = listView;
        this.hotBrands = hotBrands;

    }

    /**
     * 清除选中的item
     */
    public void clearSelection() {
        // An adapter position becomes a child index by subtracting the first visible position, so
        // only on-screen rows can be reached. For example, lastSelectedPosition 7 with first
        // visible 5 gives child 2, used only if getChildCount() is above 2.
        int firstPosition = listView.getFirstVisiblePosition();

        // The check that the position is above 0 skips both the hot-brand row and the unset value
        // -1.
        if (lastSelectedPosition >= firstPosition && lastSelectedPosition - firstPosition < listView.getChildCount()
                && lastSelectedPosition > 0) {
            View view = listView.getChildAt(lastSelectedPosition - firstPosition);

            if (view.getTag() instanceof CarItemViewHolder) {
                ((CarItemViewHolder) view.getTag()).rootLayout.setSelected(false);
            } else {
                ((RelativeLayout) listView.getChildAt(lastSelectedPosition - firstPosition).findViewById(R.id.select_brand_car_layout)).setSelected(false);
            }

        }

        // With -1, getView no longer changes the selected state of any row, because both of its
        // branches require selectedPosition >= 0.
        selectedPosition = lastSelectedPosition = -1;

    }

    /**
     * 设置选中的item  改变背景颜色
     * @param selectedPosition 选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Expects selectedPosition to be a row currently on screen, since its child index is taken
        // without a range check.
        int firstPosition = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(selectedPosition - firstPosition);

        if (view.getTag() instanceof CarItemViewHolder) {
            ((CarItemViewHolder) view.getTag()).rootLayout.setSelected(true);
            this.selectedPosition = selectedPosition;
            // The previous row is unselected here only when it is still visible and differs from
            // the new one. Rows that are off screen get the unselected state in getView when they
            // are bound again.
            if (lastSelectedPosition >= firstPosition && lastSelectedPosition != selectedPosition
                    && lastSelectedPosition - firstPosition < listView.getChildCount() && lastSelectedPosition > 0) {
                // 恢复上次的选中效果为未选中状态
                ((CarItemViewHolder) listView.getChildAt(lastSelectedPosition - firstPosition).getTag()).rootLayout.setSelected(false);
            }
        } else {
            ((RelativeLayout) view.findViewById(R.id.select_brand_car_layout)).setSelected(true);
            this.selectedPosition = selectedPosition;
            if (lastSelectedPosition >= firstPosition && lastSelectedPosition != selectedPosition
                    && lastSelectedPosition - firstPosition < listView.getChildCount() && lastSelectedPosition > 0) {
                // 恢复上次的选中效果为未选中状态
                View lastView = listView.getChildAt(lastSelectedPosition - firstPosition);
                ((RelativeLayout) lastView.findViewById(R.id.select_brand_car_layout)).setSelected(false);
            }
        }

        // Remembered so that the next call, or clearSelection, can unselect this row.
        lastSelectedPosition = selectedPosition;
    }

    /**
     * The header text is hotBrandTitle for row 0, and otherwise the sort letters of the brand
     * shown at that row.
     */
    @Override
    public void configurePinnedHeader(View header, int position) {
        String title = "";
        if (position == 0) {
            title = hotBrandTitle;
        } else {
            title = brands.get(position - 1).getSortLetters();
        }
        TextView lSectionTitle = ((TextView) header.findViewById(R.id.section_brand_car_title));
        lSectionTitle.setText(title);
    }

    @Override
    public int getCount() {
        // 加1代表显示热门品牌,应该单独计算所以+1
        return brands.size() + 1;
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
    public int getItemViewType(int position) {
        // Row 0 gets type 0 and all other rows get type 1, both within 0 to VIEW_TYPE_COUNT - 1.
        return position == 0 ? TYPE_HOT_BRAND : TYPE_BRAND;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Because && binds tighter than ||, this returns 0 either for the remembered
        // pinnedPosition or for row 0 (TYPE_HOT_BRAND is 0). Any other position resets
        // pinnedPosition.
        if (pinnedPosition != -1 && pinnedPosition == position || position == TYPE_HOT_BRAND) {
            return 0;
        } else {
            pinnedPosition = -1;
        }

        int section = getSectionForPosition(position);
        int nextSectionPosition = 0;

        int nextSection = getSectionForPosition(position + 1);
        // section + 1 is the next character code, not the next section that exists. With sections
        // 'A' then 'C', the last 'A' row asks for 'B' and gets -1.
        nextSectionPosition = getPositionForSection(section + 1);

        // Covers that gap: in the 'A'/'C' case the following row's section 'C' differs from 'A',
        // so the last 'A' row still returns 2.
        if (nextSectionPosition == -1 && nextSection != section) {
            return 2;
        }

        // When the next letter does exist, the row just before its first row is the last row of
        // this section.
        if (position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        // A linear scan over every row, including row 0, that compares the upper-cased first
        // character with the section's character code. It returns the first matching row or -1,
        // and since getView calls it for each brand row, each bind costs O(n).
        for (int i = 0; i < getCount(); i++) {
            String lStr = (i == 0) ? hotBrandTitle.toUpperCase() : brands.get(i - 1).getSortLetters().toUpperCase();
            if (lStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position past the end steps back to the last row. This lets getPinnedHeaderState ask
        // for position + 1 while on the final row.
        if (position > getCount() - 1) {
            return getSectionForPosition(position - 1);
        }
        // Each brand needs sort letters that are not empty, because charAt(0) is read here.
        return ((position == TYPE_HOT_BRAND) ? hotBrandTitle.charAt(0)
                : brands.get(position - 1).getSortLetters().charAt(0));
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_HOT_BRAND) {
            final GridSectionViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.section_brand_car_header, null);
                holder = new GridSectionViewHolder();
                holder.gridView = (GridViewForScrollView) convertView
                        .findViewById(R.id.section_brand_car_header_gridview);
                holder.titleView = (TextView) convertView.findViewById(R.id.section_brand_car_header_title);
                holder.container = (LinearLayout) convertView.findViewById(R.id.section_brand_car_hot_brand_container);
                holder.divider = convertView.findViewById(R.id.section_brand_car_header_divider);
                convertView.setTag(holder);
            } else {
                holder = (GridSectionViewHolder) convertView.getTag();
            }
            // The grid adapter and click listener are created again on each bind. When there are
            // no hot brands, the whole row and its parts are set to GONE.
            if (hotBrands != null && hotBrands.size() > 0) {
                holder.gridView.setAdapter(new ItemHotBrandAdapter(context, hotBrands));
                holder.gridView.setOnItemClickListener(new SelectBrandCarItemClickListener(this));
                convertView.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
                holder.gridView.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }

        } else {
            // Brand rows are offset by one because row 0 holds the hot-brand grid.
            final BrandCarBean item = brands.get(position - 1);
            CarItemViewHolder holder;
            if (convertView == null) {
                holder = new CarItemViewHolder();
                convertView = View.inflate(context, R.layout.section_brand_car_list_item, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.section_brand_car_title);
                holder.leftImageView = (ImageView) convertView.findViewById(R.id.select_brand_car_image);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.section_brand_car_subtitle);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.section_brand_car_content_layout);
                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.select_brand_car_layout);
                convertView.setTag(holder);
            } else {
                holder = (CarItemViewHolder) convertView.getTag();
            }
            // The letter header shows only on the first row of its section. With brands Audi(A),
            // BMW(B), Benz(B), row 3 has section 'B', whose first row is 2, so its header is
            // hidden.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.getSortLetters());
            } else {
                holder.contentLayout.setVisibility(View.GONE);
            }
            holder.subtitleView.setText(brands.get(position - 1).getTopBrandName());
            pictureUtils.display(holder.leftImageView, brands.get(position - 1).getTopBrandLogo(), displayConfig);
            // When no selection exists (-1), neither branch runs, and a recycled view keeps
            // whatever selected state it last had.
            if (selectedPosition == position && selectedPosition >= 0) {
                holder.rootLayout.setSelected(true);
            } else if (selectedPosition != position && selectedPosition >= 0) {
                holder.rootLayout.setSelected(false);
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes the first visible row to the pinned-header list so the pinned header follows
        // scrolling.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
