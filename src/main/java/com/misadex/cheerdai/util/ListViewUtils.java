/*
 * Fixes a list's height to the sum of its rows so an outer scrolling container does all the
 * scrolling. Each public method first asks laidOut whether the list has a width; if not, a
 * one-shot layout listener posts the same method again and the call returns. Once there is a
 * width, every row is created from the adapter, measured at the list's inner width with unbounded
 * height and summed, and setHeight adds the dividers.
 */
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

    public static void setListViewHeightBasedOnChildren(final ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter there is nothing to measure, and no retry is scheduled.
        if (adapter == null || !laidOut(listView, new Runnable() {
            public void run() { setListViewHeightBasedOnChildren(listView); }
        })) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the recycled view asks the adapter for a new row, which is measured
            // but never attached to the list.
            height += measure(adapter.getView(i, null, listView), listView);
        }
        setHeight(listView, height, adapter.getCount());
    }

    /**
     * 分组和已展开分组的子项都计入高度
     */
    public static void setExPandableListViewHeight(final ExpandableListView listView) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null || !laidOut(listView, new Runnable() {
            public void run() { setExPandableListViewHeight(listView); }
        })) {
            return;
        }
        int height = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // A collapsed group adds only its header row; children count only for groups expanded
            // right now, so expanding or collapsing later needs another call.
            boolean expanded = listView.isGroupExpanded(i);
            height += measure(adapter.getGroupView(i, expanded, null, listView), listView);
            rows++;
            if (expanded) {
                int count = adapter.getChildrenCount(i);
                for (int j = 0; j < count; j++) {
                    // isLastChild is true only for the final child, the same value the list passes
                    // when it draws that row.
                    height += measure(adapter.getChildView(i, j, j == count - 1, null, listView), listView);
                    rows++;
                }
            }
        }
        setHeight(listView, height, rows);
    }

    /**
     * 列表还没有宽度时，等它第一次布局后再量（布局中改高度不生效，所以 post）
     */
    private static boolean laidOut(ListView listView, final Runnable again) {
        if (listView.getWidth() > 0) {
            return true;
        }
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                // Waiting for right to exceed left skips layouts that still give zero width;
                // removing the listener first keeps it from firing again.
                if (r > l) {
                    v.removeOnLayoutChangeListener(this);
                    v.post(again);
                }
            }
        });
        return false;
    }

    /**
     * 按列表自己的宽度量每一行，标签列才不会折行
     */
    private static int measure(View item, ListView listView) {
        // Padding is subtracted so each row is measured at the same width it gets when shown.
        int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }

    private static void setHeight(ListView listView, int height, int rows) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 40 px with a 2 px divider give 120 + 2 × 2 =
        // 124; with no rows the height is 0.
        params.height = height + listView.getDividerHeight() * Math.max(rows - 1, 0);
        listView.setLayoutParams(params);
    }
}
