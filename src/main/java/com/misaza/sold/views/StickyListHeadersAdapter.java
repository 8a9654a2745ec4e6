package com.misaza.sold.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 带分组头的列表适配器：相邻且headerId相同的条目属于同一组，组头在StickyListHeadersListView顶部悬停
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * @return 该位置所在组的组头
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * @return 该位置所在组的id，相同id的相邻条目共用一个组头
     */
    long getHeaderId(int position);
}
