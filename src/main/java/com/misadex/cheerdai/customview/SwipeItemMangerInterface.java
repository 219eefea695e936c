package com.misadex.cheerdai.customview;

import java.util.List;

/**
 * Open, close and isOpen address items by position, but closeAllExcept and removeShownLayouts take
 * the SwipeLayout instance itself.
 */
public interface SwipeItemMangerInterface {
    /**
     * set the open mode of the items
     *
     * @param mode
     */
    void setMode(SwipeItemMangerImpl.Mode mode);

    /**
     * get current mode
     *
     * @return
     */
    SwipeItemMangerImpl.Mode getMode();

    /**
     * expand item by position if it is not expanded
     *
     * @param position
     */
    void openItem(int position);

    /**
     * collapse an expanded item if it isn't already collapsed.
     *
     * @param position
     */
    void closeItem(int position);


    /**
     * collapse all expanded items except the given layout.
     *
     * @param layout
     */
    void closeAllExcept(SwipeLayout layout);

    void removeShownLayouts(SwipeLayout layout);

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    boolean isOpen(int position);
}
