/*
 * Draws a 270-degree arc whose start angle and colour follow the clock time since its first draw.
 * onDraw schedules the next frame while the view is visible, so it animates without an animator.
 */
package com.evvovik.android.stock.style.empty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc loading indicator; each turn uses the next of the given colors.
 */
public class UILoadingBar extends View {

    private static final long TURN_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Never empty, because setColors ignores null or empty arrays; this keeps the modulo in onDraw
     * valid.
     */
    private int[] colors = {Color.GRAY};
    /**
     * 0 means not started yet; it is set on the first draw and never reset.
     */
    private long start;

    public UILoadingBar(Context context) {
        this(context, null);
    }

    public UILoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
    }

    /** 40dp square unless the layout fixes the size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // At density 2, wrap_content inside an AT_MOST 300x200 gives side 80 and an 80x80 view; an
        // exact width of 300 gives a 300x80 view, and onDraw centres the arc horizontally.
        int side = Math.min(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (start == 0) {
            start = System.currentTimeMillis();
        }
        long elapsed = System.currentTimeMillis() - start;
        // Insetting by half the stroke keeps the round-capped arc inside the view.
        float half = paint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2;
        oval.set(left + half, half, left + side - half, side - half);
        // The colour changes once per full turn: with two colours, 2250 ms elapsed is turn 2, so
        // colour 0 at 90 degrees.
        paint.setColor(colors[(int) (elapsed / TURN_MS % colors.length)]);
        float angle = 360f * (elapsed % TURN_MS) / TURN_MS;
        canvas.drawArc(oval, angle, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
