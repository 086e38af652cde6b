/*
 * Draws rings that grow and fade behind the image while running; each frame posts the next, until
 * stopWaveAnimation clears the flag.
 */
package com.daldevel.zhongZhu.mvp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with rings that spread out from its centre and fade while the wave animation runs
 * (the Bluetooth search indicator).
 */
public class RippleImageView extends AppCompatImageView {

    /**
     * One ring's full cycle, from the centre out to the edge.
     */
    private static final long WAVE_MS = 2000;
    private static final int WAVES = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;
    /**
     * Checked on every frame; once false, onDraw stops posting the next one.
     */
    private boolean running;

    public RippleImageView(Context context) {
        this(context, null);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3D8BFF"));
    }

    public void startWaveAnimation() {
        // Starting again while already running keeps the old start time, so the rings don't jump.
        if (!running) {
            running = true;
            startTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public void stopWaveAnimation() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float maxRadius = Math.min(cx, cy);
            long elapsed = System.currentTimeMillis() - startTime;
            for (int i = 0; i < WAVES; i++) {
                // Each ring is offset by about a third of a cycle (666 and 1333 ms after integer
                // division): at 500 ms elapsed the fractions are 0.25, about 0.58 and about 0.92,
                // drawn with alpha 90, 50 and 10.
                float fraction = ((elapsed + i * WAVE_MS / WAVES) % WAVE_MS) / (float) WAVE_MS;
                paint.setAlpha((int) (120 * (1 - fraction)));
                canvas.drawCircle(cx, cy, maxRadius * fraction, paint);
            }
            postInvalidateOnAnimation();
        }
        // The image is painted after the rings, so it sits on top of them.
        super.onDraw(canvas);
    }
}
