/*
 * Shifts the second child sideways over the first with translationX, kept between minus the first
 * child's width and zero, and keeps an open flag that only open() and close() change. A gesture
 * begins in startTouch, which records the down point and the current offset. checkStartDrag
 * switches to dragging once horizontal travel wins, and the move branch then follows the finger.
 * finishDrag settles to open or closed from fling speed, then from position. The listener hears
 * only real flips of the flag, and onLayout reapplies the offset for the flag whenever no drag is
 * running.
 */
package com.misadex.cheerdai.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * 侧滑删除的行：恰好两个子 View，第一个是藏在下面的操作区（如删除按钮，layout_gravity="end"），
 * 第二个是盖在上面的行内容。横向拖动或甩动上层，向左移出操作区的宽度即打开，向右回位即关闭。
 * 关闭时自己接收全部触摸（下面的按钮点不到）；单击上层：打开时关闭，关闭时当作所在列表的行点击。
 */
public class SwipeLayout extends FrameLayout {
    /**
     * Settle animation length in milliseconds, used by moveTo for every smooth open or close.
     */
    private static final int DURATION = 200;
    private final int touchSlop;
    /**
     * Four times the platform minimum fling speed, in pixels per second to match
     * computeCurrentVelocity(1000) in finishDrag; slower releases fall back to the half-width
     * rule.
     */
    private final int minFlingVelocity;
    /**
     * Logical state; it can differ from the drawn offset mid-drag.
     */
    private boolean open;
    /**
     * True from the move that passes the slop until finishDrag; while set, onLayout leaves the
     * offset alone so a relayout does not snap the row under the finger.
     */
    private boolean dragging;
    /**
     * Down position and the surface offset at that moment; a drag offset is downTranslation plus
     * horizontal travel, so dragging an open row starts from its open position.
     */
    private float downX, downY, downTranslation;
    /**
     * Created in startTouch and recycled on up, on cancel, or at the next startTouch.
     */
    private VelocityTracker velocityTracker;
    private SwipeListener swipeListener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    /** 打开 / 关闭状态变化时回调（由 SwipeItemMangerImpl 设置） */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Moves even when already open, so it also corrects a half-dragged offset, but notifies only
     * on a closed-to-open flip; before layout the bottom width is 0, so the target is 0 too.
     */
    public void open(boolean smooth) {
        moveTo(-getBottomView().getWidth(), smooth);
        if (!open) {
            open = true;
            if (swipeListener != null) swipeListener.onOpen(this);
        }
    }

    /**
     * Always returns the surface to zero; notifies only on an open-to-closed flip.
     */
    public void close(boolean smooth) {
        moveTo(0, smooth);
        if (open) {
            open = false;
            if (swipeListener != null) swipeListener.onClose(this);
        }
    }

    /**
     * Child order is the contract: index 0 is the action area and index 1 is the surface, so both
     * children must exist before any method below runs.
     */
    private View getBottomView() {
        return getChildAt(0);
    }

    private View getSurfaceView() {
        return getChildAt(1);
    }

    private void moveTo(float x, boolean smooth) {
        View surface = getSurfaceView();
        // Stops a running settle animation first so it cannot keep writing translationX after the
        // new value is set.
        surface.animate().cancel();
        if (smooth) {
            surface.animate().translationX(x).setDuration(DURATION).start();
        } else {
            surface.setTranslationX(x);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 行被复用或首次测量后，按当前状态摆放上层
        if (!dragging) {
            // Uses the flag, not the last drawn offset; e.g. with a 180px action area an open row
            // gets -180 and a closed one gets 0.
            getSurfaceView().setTranslationX(open ? -getBottomView().getWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point here because, when open, children may consume the gesture
                // and onTouchEvent would never see this down.
                startTouch(ev);
                // 关闭时全部自己处理；打开时让下面的按钮能收到点击
                return !open;
            case MotionEvent.ACTION_MOVE:
                // When open, children keep the gesture until a horizontal move passes the slop;
                // returning true then hands the rest of it to onTouchEvent.
                return checkStartDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Feeds the tracker before the switch; on a down event startTouch replaces the tracker
        // right after, so only events from the current gesture count.
        if (velocityTracker != null) velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkStartDrag(ev)) {
                    // Example with a 200px action area: an open row (downTranslation -200) moved
                    // 50px right gives -150; moved 60px left it gives -260, which the next line
                    // clamps to -200.
                    float x = downTranslation + ev.getX() - downX;
                    getSurfaceView().setTranslationX(Math.max(-getBottomView().getWidth(), Math.min(0, x)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Up has three outcomes: a drag settles, a tap on an open row closes it, and a tap
                // on a closed row becomes a row click.
                if (dragging) {
                    finishDrag();
                } else if (open) {
                    close(true);
                } else {
                    performRowClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still settles, so the surface is not left between the two
                // positions; a cancelled tap changes nothing.
                if (dragging) finishDrag();
                recycleTracker();
                return true;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        // Taking the current offset, rather than 0 or the flag, lets a grab during a running
        // animation continue from where the surface is.
        downTranslation = getSurfaceView().getTranslationX();
        dragging = false;
        recycleTracker();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    /** 横向移动超过阈值且大于纵向移动时开始拖动，并不让列表拦截 */
    private boolean checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Horizontal travel must beat both the slop and the vertical travel; e.g. with a slop of
        // 8, dx -10 and dy 4 start a drag, but dx -10 and dy 12 do not, which leaves the list free
        // to scroll. Once set, dragging stays on for the rest of the gesture.
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // A settle animation still running would fight the finger, so it is cancelled.
            getSurfaceView().animate().cancel();
            ViewParent parent = getParent();
            // Keeps the enclosing list from taking the gesture for vertical scrolling once the row
            // drag has begun.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void finishDrag() {
        dragging = false;
        float xVelocity = 0;
        if (velocityTracker != null) {
            // Units of 1000 give pixels per second; a negative X velocity means the finger moved
            // left.
            velocityTracker.computeCurrentVelocity(1000);
            xVelocity = velocityTracker.getXVelocity();
        }
        // A fast leftward fling opens and a fast rightward one closes, whatever the offset.
        if (xVelocity < -minFlingVelocity) {
            open(true);
        } else if (xVelocity > minFlingVelocity) {
            close(true);
        } else if (getSurfaceView().getTranslationX() < -getBottomView().getWidth() / 2f) {
            open(true);
        } else {
            close(true);
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** 自己消费了触摸，所以点击时替列表发出行点击 */
    private void performRowClick() {
        ViewParent parent = getParent();
        // Row clicks are forwarded only when the direct parent is an AdapterView; elsewhere a tap
        // on a closed row does nothing.
        if (parent instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) parent;
            int position = adapterView.getPositionForView(this);
            // The position is invalid when the adapter view does not hold this row as a child, and
            // then no click is sent.
            if (position != AdapterView.INVALID_POSITION) {
                adapterView.performItemClick(this, position, adapterView.getItemIdAtPosition(position));
            }
        }
    }
}
