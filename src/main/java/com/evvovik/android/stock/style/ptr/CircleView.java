/*
 * Draws a grey progress ring as a stroked arc that starts at the top of the view and sweeps
 * clockwise in proportion to a fraction. The fraction is set through setPercent, which triggers a
 * redraw. The arc's bounds are inset by half the stroke width so the stroke stays inside the view.
 */
package com.evvovik.android.stock.style.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private int circleWidth;
    private Paint paint;
    //百分比
    private float percent;

    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 puts the arc's start at 12
     * o'clock.
     */
    private int startAngle = -90;

    public CircleView(Context context) {
        super(context);
        init(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        PtrLocalDisplay.init(context);
        // Stroke width is 2 dp, converted to pixels by PtrLocalDisplay after it has been
        // initialised with the context.
        circleWidth = PtrLocalDisplay.dp2px(2.0F);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#666666"));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The stroke is centred on the path, so insetting by half its width keeps it unclipped; a
        // 6 px stroke gives a 3 px inset on each side.
        float left = circleWidth / 2f;
        float top = circleWidth / 2f;
        float right = width - circleWidth / 2f;
        float bottom = height - circleWidth / 2f;

        RectF rect = new RectF(left, top, right, bottom);
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(circleWidth);
        // The sweep is 360 * percent, so 0.25 draws 90 degrees, from 12 to 3 o'clock; useCenter
        // false draws only the rim.
        canvas.drawArc(rect, startAngle, 360 * percent, false, paint);

    }

    /**
     * 设置百分比0-1;
     *
     * @param percent
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
