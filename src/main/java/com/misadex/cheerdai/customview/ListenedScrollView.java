/*
 * ScrollView that reports scroll offsets, reaching the bottom, and a three-state scroll status to
 * one OnScrollListener. Touch moves set the dragging state and a fling sets the fling state. After
 * a release or a fling, a delayed check polls the scroll offset until it stops changing and then
 * reports idle. setScrollState passes on a state only when it differs from the last one.
 */
package com.misadex.cheerdai.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.misadex.cheerdai.interfaces.OnScrollListener;

/**
 * 可监听的 ScrollView：把滚动位置变化 (l, t, oldl, oldt)、滚到底部、
 * 以及空闲 / 手指拖动 / 惯性滑动三种状态告诉 OnScrollListener
 */
public class ListenedScrollView extends ScrollView {
    /**
     * Polling interval in milliseconds for the idle check.
     */
    private static final int CHECK_DELAY = 50;
    private OnScrollListener listener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Scroll offset seen at the previous idle poll.
     */
    private int lastY;
    /** 手指离开后每隔一段时间看位置是否还在变，停下即为空闲 */
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // Idle only when the offset held for a whole interval; a still-moving fling
            // reschedules the check.
            if (getScrollY() == lastY) {
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
            } else {
                lastY = getScrollY();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        // Bottom means the visible bottom edge reaches the child's height; t != oldt limits this
        // to real vertical moves.
        if (getChildCount() > 0 && t != oldt && t + getHeight() >= getChildAt(0).getHeight()) {
            listener.onBottomArrived();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A new drag cancels any pending idle poll so idle is not reported mid-drag.
                removeCallbacks(idleCheck);
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
                    // Posted before super handles the release; if super then starts a fling, fling
                    // reposts the check and moves the state to fling.
                    checkIdleLater();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        setScrollState(OnScrollListener.SCROLL_STATE_FLING);
        checkIdleLater();
    }

    private void checkIdleLater() {
        // Removing first keeps at most one poll pending.
        removeCallbacks(idleCheck);
        lastY = getScrollY();
        postDelayed(idleCheck, CHECK_DELAY);
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (listener != null) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }
}
