/*
 * Orders SortModel items by their sort letters: null counts as "#", "@" comes first, "#" comes
 * last, and other values use String.compareTo.
 */
package com.misaza.sold.views;

import com.misaza.sold.bean.SortModel;

import java.util.Comparator;

/**
 * 按拼音首字母排序："@" 排最前，"#" 排最后
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        // E.g. "@" against "B" gives -1, "#" against "#" gives 0, and "B" against "#" gives -1.
        if (l1.equals("@") || l2.equals("#")) {
            return l1.equals(l2) ? 0 : -1;
        } else if (l1.equals("#") || l2.equals("@")) {
            return 1;
        } else {
            return l1.compareTo(l2);
        }
    }
}
