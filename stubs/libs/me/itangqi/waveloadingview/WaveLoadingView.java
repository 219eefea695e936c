// Stands in for me.itangqi.waveloadingview.WaveLoadingView: a loading view; here a circle half filled with a flat "wave".
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 15);
        // The colours are fixed here, while the library takes them from attributes such as
        // wlv_waveColor, which are not read here.
        paint.setColor(0xFF2AC8B1);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(120);
        canvas.save();
        canvas.clipRect(0, cy, getWidth(), getHeight());
        canvas.drawCircle(cx, cy, r, paint);
        canvas.restore();
    }
}
