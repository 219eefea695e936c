/*
 * Tracks which list positions have their SwipeLayout open and replays that state onto recycled row
 * views. openPositions is the record by position; shownLayouts maps each live layout to the
 * position it last showed and is updated by bind and removeShownLayouts. Layout callbacks and the
 * public open/close calls both update the set, and in Single mode an open clears every other
 * position and closes the other shown layouts.
 */
package com.misadex.cheerdai.customview;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 记录列表中哪些行的 SwipeLayout 是打开的：按位置保存打开状态，行被复用时按新位置恢复；
 * Single 模式下同一时间只开一行，Multiple 模式可开多行
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface, SwipeLayout.SwipeListener {

    public enum Mode {
        Single, Multiple
    }

    private Mode mode = Mode.Single;
    private final SwipeAdapterInterface swipeAdapter;
    /**
     * Positions rather than views, so the state survives row recycling.
     */
    private final Set<Integer> openPositions = new HashSet<>();
    /** 当前显示着的 SwipeLayout 与它绑定的位置 */
    private final Map<SwipeLayout, Integer> shownLayouts = new HashMap<>();

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapter) {
        this.swipeAdapter = swipeAdapter;
    }

    /** 行视图每次绑定到 position 时调用：记住位置，并不带动画地恢复该位置的开合状态 */
    public void bind(View view, int position) {
        // The adapter supplies the SwipeLayout id per position; rows without one are skipped.
        View found = view.findViewById(swipeAdapter.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) found;
        // The listener is removed while the state is restored and attached after, so the restore
        // itself does not reach onOpen or onClose.
        layout.setSwipeListener(null);
        if (openPositions.contains(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        // Keyed by layout, so a recycled layout keeps only its newest position.
        shownLayouts.put(layout, position);
        layout.setSwipeListener(this);
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        // Null when the layout was never bound or was removed; then no position is recorded.
        Integer position = shownLayouts.get(layout);
        if (mode == Mode.Single) {
            closeAllExcept(layout);
            openPositions.clear();
        }
        if (position != null) {
            openPositions.add(position);
        }
    }

    @Override
    public void onClose(SwipeLayout layout) {
        // Removes the position the layout currently shows; Set.remove takes an object, so it
        // removes that value.
        openPositions.remove(shownLayouts.get(layout));
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
        // Switching mode drops all recorded state and closes every shown layout with animation.
        openPositions.clear();
        for (SwipeLayout layout : shownLayouts.keySet()) {
            layout.close(true);
        }
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public void openItem(int position) {
        if (mode == Mode.Single) {
            openPositions.clear();
        }
        openPositions.add(position);
        for (Map.Entry<SwipeLayout, Integer> entry : shownLayouts.entrySet()) {
            // The Integer is unboxed here, so values are compared.
            if (entry.getValue() == position) {
                entry.getKey().open(true);
            }
        }
    }

    @Override
    public void closeItem(int position) {
        // On a Set this removes the value position, not an index.
        openPositions.remove(position);
        for (Map.Entry<SwipeLayout, Integer> entry : shownLayouts.entrySet()) {
            if (entry.getValue() == position) {
                entry.getKey().close(true);
            }
        }
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        // Iterates over a copy of the keys, so shownLayouts may change while layouts close.
        for (SwipeLayout shown : new ArrayList<>(shownLayouts.keySet())) {
            if (shown != layout) {
                shown.close(true);
            }
        }
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public List<Integer> getOpenItems() {
        // A copy in no defined order, since openPositions is a HashSet.
        return new ArrayList<>(openPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> layouts = new ArrayList<>();
        for (SwipeLayout layout : shownLayouts.keySet()) {
            // Asks each live layout, so open positions whose rows are off screen are not included;
            // getOpenItems covers those.
            if (layout.isOpen()) {
                layouts.add(layout);
            }
        }
        return layouts;
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }
}
