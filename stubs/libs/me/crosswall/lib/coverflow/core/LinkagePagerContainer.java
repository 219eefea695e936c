// Stands in for me.crosswall.lib.coverflow.core.LinkagePagerContainer: a FrameLayout holding one LinkagePager whose
// neighbour pages stay visible (clipChildren false). Uses the LinkagePager child from the layout, or adds one.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.LinkagePager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class LinkagePagerContainer extends FrameLayout {
    private LinkagePager pager;

    public LinkagePagerContainer(Context context) {
        this(context, null);
    }

    public LinkagePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public LinkagePager getViewPager() {
        if (pager == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof LinkagePager) pager = (LinkagePager) child;
            }
        }
        if (pager == null) {
            // 布局里没有时新建：左右各留出 1/4 宽度显示相邻页
            pager = new LinkagePager(getContext());
            pager.setId(View.generateViewId());
            int side = getResources().getDisplayMetrics().widthPixels / 4;
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.leftMargin = side;
            lp.rightMargin = side;
            addView(pager, lp);
        }
        pager.setClipChildren(false);
        return pager;
    }

    /** 两侧露出部分的触摸也交给 pager */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events reach the pager with their coordinates unchanged, while the library's container
        // first shifts them so they land at the pager's centre.
        return getViewPager().dispatchTouchEvent(ev);
    }
}
