/*
 * Expands every group the adapter reports at call time; groups added later stay collapsed until
 * this is called again.
 */
package com.misadex.cheerdai.util;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 可展开列表工具
 */
public class ExpandableListViewUtils {

    /**
     * 展开所有分组
     */
    public static void showTotalItem(ExpandableListView listView, ExpandableListAdapter adapter) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }
}
