/*
 * Measures a RecyclerView to the full height of all its items by taking each item view once during
 * onMeasure and summing the heights.
 */
package com.misadex.cheerdai.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直 LinearLayoutManager，测量时量出全部子项，RecyclerView 的高度即所有子项之和（用于列表的头尾里）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turned off so RecyclerView calls this onMeasure instead of its own auto-measure pass.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        // Each item gets the exact inner width and unlimited height, so it reports its natural
        // height.
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), View.MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            child.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Sums padding, item heights and vertical margins: padding 8 + 8 and three 40-pixel
            // items with no margins give 136.
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Each measured view goes back to the recycler so the real layout pass can reuse it.
            recycler.recycleView(child);
        }
        // A fixed height from the parent wins over the summed one.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
