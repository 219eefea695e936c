package com.misadex.cheerdai.customview;

/**
 * Every adapter that has a swipelayout must implement this interface.
 * 返回每条item上面是 那个swipelayout
 */
public interface SwipeAdapterInterface {
    /**
     * return SwipeLayout resource id, int the view item.
     * @param position
     * @return
     */
    int getSwipeLayoutResourceId(int position);
}
