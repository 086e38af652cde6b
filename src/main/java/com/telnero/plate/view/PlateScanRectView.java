/*
 * setScreen and setHorizontal store the size and the orientation, then invalidate. onDraw rebuilds
 * the frame on every pass from those fields and the static PlateInfoConfig scales, so any change
 * to those scales shows at the next redraw.
 */
package com.telnero.plate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.telnero.plate.utils.PlateInfoConfig;

/**
 * Dims the camera preview outside the scan region and outlines the region, placed by the
 * PlateInfoConfig scales.
 */
public class PlateScanRectView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int screenHeight;
    private int screenWidth;
    private boolean isHorizontal;

    public PlateScanRectView(Context context) {
        this(context, null);
    }

    public PlateScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.argb(120, 0, 0, 0));
        framePaint.setColor(Color.GREEN);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setScreen(int screenHeight, int screenWidth) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        invalidate();
    }

    public void setHorizontal(boolean horizontal) {
        this.isHorizontal = horizontal;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While setScreen has not been called the sizes are 0, and the view's own size is used
        // instead.
        int w = screenWidth > 0 ? screenWidth : getWidth();
        int h = screenHeight > 0 ? screenHeight : getHeight();
        if (isHorizontal) {
            int left = (int) (w * PlateInfoConfig.TOP_H_SCALE);
            // In landscape, TOP_H_SCALE sets the side margins and LEFT/RIGHT_H_SCALE set the top
            // and bottom edges. With w=2340 and h=1080 the frame is left 702, top 216, right 1638,
            // bottom 864.
            frame.set(left, (int) (h * PlateInfoConfig.LEFT_H_SCALE), w - left, (int) (h * PlateInfoConfig.RIGHT_H_SCALE));
        } else {
            // Portrait keeps a margin of one twentieth on each side. With w=1080 and h=2340 the
            // frame spans 54 to 1026 across and 702 to 1170 down.
            int margin = w / 20;
            frame.set(margin, (int) (h * PlateInfoConfig.LEFT_V_SCALE), w - margin, (int) (h * PlateInfoConfig.RIGHT_V_SCALE));
        }
        // Four strips, above, below, left and right of the frame, cover everything outside it
        // without overlapping, so no area is darkened twice.
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
