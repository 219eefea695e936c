/*
 * Custom view drawing a horizontal bar with a bordered text label above it. Setters clamp or
 * default their input and call invalidate; onMeasure reserves room for label and bar, and onDraw
 * derives the reached x position from progress out of 100, draws both bar parts and centres the
 * label on that position within the padding. All drawing shares one Paint, so each step sets its
 * style and colour first.
 */
package com.misadex.cheerdai.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 估价用的进度条：一条横条按 progress/100 画出已到达部分，已到达处上方是带边框的金额标签
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private int progress;
    private int reachedBarColor = Color.parseColor("#2ac8b1");
    private int unreachedBarColor = Color.parseColor("#dddddd");
    private int progressTextColor = Color.parseColor("#2ac8b1");
    private int mRectColor = Color.parseColor("#2ac8b1");
    /**
     * Label text; never null, since setMoney maps null to empty.
     */
    private String money = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp; every spacing below is a dp count times this.
     */
    private final float density;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Text size 12 sp, set before any measuring since labelHeight reads it.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressTextColor(int color) {
        progressTextColor = color;
        invalidate();
    }

    public void setmRectColor(int color) {
        mRectColor = color;
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedBarColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped: 150 becomes 100, -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setMoney(String money) {
        this.money = money == null ? "" : money;
        invalidate();
    }

    /** 标签高度（文字 + 上下边距） */
    private float labelHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text height plus 4 dp above and 4 dp below.
        return fm.descent - fm.ascent + 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Below the label: 4 dp gap, 4 dp bar and 2 dp spare, 10 dp in all, plus vertical padding;
        // resolveSize lets a fixed or smaller parent size override it.
        int height = (int) (labelHeight() + 10 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float barHeight = 4 * density;
        float barTop = top + labelHeight() + 4 * density;
        // With padding 0, width 200 px and progress 30, reachedX is 60.
        float reachedX = left + (right - left) * progress / MAX;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(unreachedBarColor);
        // Unreached part from reachedX to the right edge, reached part from the left, so at 0 only
        // grey shows and at 100 only the reached colour.
        canvas.drawRect(reachedX, barTop, right, barTop + barHeight, paint);
        paint.setColor(reachedBarColor);
        canvas.drawRect(left, barTop, reachedX, barTop + barHeight, paint);

        // 金额标签居中在已到达处，不超出左右边界
        float textWidth = paint.measureText(money);
        float labelWidth = textWidth + 12 * density;
        // An 80 px label at reachedX 10 would start at -30 and is moved to left.
        float labelLeft = Math.max(left, Math.min(right - labelWidth, reachedX - labelWidth / 2));
        rect.set(labelLeft, top, labelLeft + labelWidth, top + labelHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(mRectColor);
        canvas.drawRoundRect(rect, 3 * density, 3 * density, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressTextColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Baseline sits 4 dp below the label top plus the ascent, matching the top margin in
        // labelHeight; the 6 dp inset is half the 12 dp added to the width.
        canvas.drawText(money, labelLeft + 6 * density, top + 4 * density - fm.ascent, paint);
    }
}
