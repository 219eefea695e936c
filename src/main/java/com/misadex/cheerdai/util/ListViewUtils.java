package com.misadex.cheerdai.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 把放在 ScrollView 里的列表撑到所有行的总高度
 */
public class ListViewUtils {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            height += measure(adapter.getView(i, null, listView));
        }
        setHeight(listView, height, adapter.getCount());
    }

    /**
     * 分组和已展开分组的子项都计入高度
     */
    public static void setExPandableListViewHeight(ExpandableListView listView) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            boolean expanded = listView.isGroupExpanded(i);
            height += measure(adapter.getGroupView(i, expanded, null, listView));
            rows++;
            if (expanded) {
                int count = adapter.getChildrenCount(i);
                for (int j = 0; j < count; j++) {
                    height += measure(adapter.getChildView(i, j, j == count - 1, null, listView));
                    rows++;
                }
            }
        }
        setHeight(listView, height, rows);
    }

    private static int measure(View item) {
        item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }

    private static void setHeight(ListView listView, int height, int rows) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(rows - 1, 0);
        listView.setLayoutParams(params);
    }
}
