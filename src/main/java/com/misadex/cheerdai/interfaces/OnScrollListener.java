/*
 * Scroll callbacks for ListenedScrollView: offset changes with the old offsets, reaching the
 * bottom, and state changes among the constants 0 to 2.
 */
package com.misadex.cheerdai.interfaces;

import com.misadex.cheerdai.customview.ListenedScrollView;

public interface OnScrollListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onBottomArrived();

    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_TOUCH_SCROLL = 1;
    int SCROLL_STATE_FLING = 2;
    void onScrollStateChanged(ListenedScrollView view, int scrollState);
}
