/*
 * Shows an image that the user can pan, pinch-zoom and double-tap-zoom behind a square clip
 * window, and cuts that window out as a bitmap. Every change goes into one Matrix, mScaleMatrix.
 * The layout listener and onMeasure set it up through initScale. Drags translate it, while the
 * scale detector and AutoScaleRunnable scale it. Each change is followed by checkBorder and
 * setImageMatrix. initScale also derives the vertical padding that makes the window a centred
 * square, and clip crops the drawn view to that square.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Date;

public class ClipZoomImageView extends ImageView
        implements View.OnTouchListener {
    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect; the background fills, and
        // is captured by clip, wherever the image does not cover the view.
        setScaleType(ImageView.ScaleType.MATRIX);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        mGestureDetector = new GestureDetector(context,onDoubleListener );
        mScaleGestureDetector = new ScaleGestureDetector(context, mOnScaleListener);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(this);
        // Scale setup waits for the first global layout because initScale needs the view's real
        // width and height.
        getViewTreeObserver().addOnGlobalLayoutListener(onLayoutListener);
    }

    public void setBackgroundColorBlack(){
        setBackgroundColor(getResources().getColor(android.R.color.black));
    }

    /**
     * When true, initScale fits the image width to the clip window without making sure its height
     * covers the window too.
     */
    private boolean fitWindow = false;
    public void setFitWindow(boolean fit){
        this.fitWindow = fit;
    }

    private float initScale = 1.0F;
    /**
     * Double-tap target and pinch upper bound; both are static, so initScale overwrites them with
     * 2x and 4x its latest result for every instance.
     */
    private static float SCALE_MID = 2.0F;
    public static float SCALE_MAX = 4.0F;
    /**
     * True until the first layout has run initScale; onMeasure only re-runs initScale once it is
     * false.
     */
    private boolean once = true;
    /**
     * Holds the nine values of a 3x3 Matrix; getScale reads the x scale from index 0.
     */
    private final float[] matrixValues = new float['\t'];

    /**
     * Returns where the drawable currently sits on screen, by mapping its intrinsic bounds through
     * the matrix; the rectangle stays empty when there is no drawable.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = mScaleMatrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0.0F, 0.0F, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    private Matrix mScaleMatrix = new Matrix();

    /**
     * Double taps are consumed first. Everything else feeds the scale detector and then pans by
     * the movement of the average of all pointers, so a pinch also pans by the shift of its
     * centre. It always returns true so the view keeps receiving the gesture.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (this.mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        this.mScaleGestureDetector.onTouchEvent(event);
        float x = 0.0F;
        float y = 0.0F;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // Adding or lifting a finger makes the average point jump; resetting the last position and
        // the drag flag keeps that jump from being applied as a pan.
        if (pointerCount != this.lastPointerCount) {
            isCanDrag = false;

            this.mLastX = x;
            this.mLastY = y;
        }

        Date date = new Date();

        this.lastPointerCount = pointerCount;
        float dx, dy;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = date.getTime();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dx = x - this.mLastX;
                dy = y - this.mLastY;
                // Dragging starts once the pointers have moved at least mTouchSlop from where they
                // went down (or where the pointer count last changed). After that it stays on until
                // the pointer count changes.
                if (!this.isCanDrag) {
                    this.isCanDrag = isCanDrag(dx, dy);
                }
                if (this.isCanDrag) {
                    if (getDrawable() != null) {
                        getMatrixRectF();
                        this.mScaleMatrix.postTranslate(dx, dy);
                        this.checkBorder();
                        setImageMatrix(this.mScaleMatrix);
                    }

                    this.mLastX = x;
                    this.mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                upTime = date.getTime();

                upX = event.getX();
                upY = event.getY();

                // A long press needs at least LONGPRESS_TIME ms between down and up, with the
                // first pointer ending at exactly the same coordinates, so any movement cancels
                // it.
                if (((upTime - downTime) >= LONGPRESS_TIME)
                        && (upX == downX && upY == downY)) {
                    //长按事件
                    if (longPressListener != null){
                        longPressListener.onLongPress();
                    }
                }
                // Resetting to 0 makes the next down count as a pointer change, so a new gesture
                // starts with dragging off and fresh last coordinates.
                this.lastPointerCount = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                downTime = 0;
                upTime = 0;
                this.lastPointerCount = 0;
                break;
        }

        return true;
    }

    private long downTime = 0;
    private long upTime;
    private float upX;
    private float upY;
    private float downX;
    private float downY;
    private static final int LONGPRESS_TIME = 1500;


    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    private GestureDetector.SimpleOnGestureListener onDoubleListener = new GestureDetector.SimpleOnGestureListener() {
        // Ignored while an animated zoom runs. Below SCALE_MID it zooms in to SCALE_MID around the
        // tap point; otherwise it zooms back to initScale.
        public boolean onDoubleTap(MotionEvent e) {
            if (isAutoScale) {
                return true;
            }

            float x = e.getX();
            float y = e.getY();

            if (getScale() < SCALE_MID) {
                postDelayed(new AutoScaleRunnable(ClipZoomImageView.SCALE_MID, x, y), 16L);
                isAutoScale = true;
            }
            else {
                postDelayed(new AutoScaleRunnable(initScale, x, y), 16L);
                isAutoScale = true;
            }

            return true;
        }
    };

    /**
     * Animates a zoom in 16 ms steps, multiplying by 1.07 or 0.93 until the scale passes the
     * target, then applying one correcting factor. From 1.0 to 2.0: 1.07^10 ≈ 1.967 is still below
     * and 1.07^11 ≈ 2.105 passes, so the last step scales by 2.0 / 2.105 ≈ 0.95.
     */
    private class AutoScaleRunnable implements Runnable {
        static final float BIGGER = 1.07F;
        static final float SMALLER = 0.93F;
        private float mTargetScale;
        private float tmpScale;
        private float x;
        private float y;

        public AutoScaleRunnable(float targetScale, float x, float y) {
            this.mTargetScale = targetScale;
            this.x = x;
            this.y = y;

            if (getScale() < this.mTargetScale)
                this.tmpScale = BIGGER;
            else {
                this.tmpScale = SMALLER;
            }
        }

        public void run() {
            ClipZoomImageView.this.mScaleMatrix.postScale(this.tmpScale, this.tmpScale, this.x, this.y);
            ClipZoomImageView.this.checkBorder();
            ClipZoomImageView.this.setImageMatrix(ClipZoomImageView.this.mScaleMatrix);

            float currentScale = getScale();
            if (((this.tmpScale > 1.0F) &&
                    (currentScale < this.mTargetScale)) || ((this.tmpScale < 1.0F) && (this.mTargetScale < currentScale))) {
                ClipZoomImageView.this.postDelayed(this, 16L);
            }
            else {
                float deltaScale = this.mTargetScale / currentScale;
                ClipZoomImageView.this.mScaleMatrix.postScale(deltaScale, deltaScale, this.x, this.y);
                ClipZoomImageView.this.checkBorder();
                ClipZoomImageView.this.setImageMatrix(ClipZoomImageView.this.mScaleMatrix);
                ClipZoomImageView.this.isAutoScale = false;
            }
        }
    }

    private boolean isAutoScale;

    private ScaleGestureDetector.OnScaleGestureListener mOnScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = getScale();
            float scaleFactor = detector.getScaleFactor();

            if (getDrawable() == null) {
                return true;
            }

            // Acts only when zooming in below SCALE_MAX or out above initScale, then clamps the
            // factor to keep the result in [initScale, SCALE_MAX]. At scale 3.8 with a max of 4, a
            // factor of 1.1 would give 4.18, so it is cut to 4 / 3.8 ≈ 1.053.
            if (((scale < ClipZoomImageView.SCALE_MAX) && (scaleFactor > 1.0F))
                    || ((scale > ClipZoomImageView.this.initScale) && (scaleFactor < 1.0F))) {
                if (scaleFactor * scale < ClipZoomImageView.this.initScale) {
                    scaleFactor = initScale / scale;
                }
                if (scaleFactor * scale > ClipZoomImageView.SCALE_MAX) {
                    scaleFactor = ClipZoomImageView.SCALE_MAX / scale;
                }

                ClipZoomImageView.this.mScaleMatrix.postScale(scaleFactor, scaleFactor,
                        detector.getFocusX(), detector.getFocusY());
                ClipZoomImageView.this.checkBorder();
                ClipZoomImageView.this.setImageMatrix(ClipZoomImageView.this.mScaleMatrix);
            }
            return true;
        }

        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };
    private ViewTreeObserver.OnGlobalLayoutListener onLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
        @Override
        public void onGlobalLayout() {
            // Runs initScale on the first layout only and then unregisters itself; later image
            // changes reach initScale through onMeasure.
            if (once) {
                getViewTreeObserver().removeGlobalOnLayoutListener(onLayoutListener);

                initScale();

                ClipZoomImageView.this.once = false;
            }
        }
    };

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() == null) {
            return;
        }

        if (getWidth() == 0) {
            return;
        }

        if (!this.once) {
            initScale();
        }
    }

    private int oldwidth;
    private int oldHeight;
    private void initScale() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Returns early when the intrinsic size matches the last one seen, so an image of the same
        // size keeps the current zoom and position.
        if (oldwidth != d.getIntrinsicWidth()
                || oldHeight != d.getIntrinsicHeight()){
            oldwidth = d.getIntrinsicWidth();
            oldHeight = d.getIntrinsicHeight();
        }else {
            return;
        }
        int width = getWidth();
        int height = getHeight();


        // Makes the clip window a square whose side is the width minus both horizontal paddings,
        // splitting the remaining height above and below. With width 1080, height 1920 and padding
        // 40, the side is 1000 and the vertical padding is 460.
        mVerticalPadding = (height - (width - mHorizontalPadding*2)) / 2;

        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();

        int spaceWidth = width - mHorizontalPadding*2;
        int spaceHeight = height - mVerticalPadding * 2;



        // Without fitWindow, each size case picks a scale at which the image covers the whole
        // square. A 500x800 image in a 1000 square gets ratios 2 and 1.25, and the larger one, 2,
        // gives 1000x1600.
        float scale = 1.0F;
        if (fitWindow) {
            scale = width * 1.0F - mHorizontalPadding*2;
            scale /= dw;
        }else{
            if (dw < spaceWidth && dh >= spaceHeight) {
                scale = width * 1.0F - mHorizontalPadding*2;
                scale /= dw;
            }

            if (dw < spaceWidth && dh < spaceHeight) {
                float scale1 = width * 1.0F - mHorizontalPadding*2;
                scale1 /= dw;
                float scale2 = height * 1.0F - mVerticalPadding*2;
                scale2 /= dh;
                scale = Math.max(scale1, scale2);
            }

            if (dw >= spaceWidth && dh >= spaceHeight) {
                float scale1 = width * 1.0F - mHorizontalPadding*2;
                scale1 /= dw;
                float scale2 = height * 1.0F - mVerticalPadding*2;
                scale2 /= dh;
                scale = Math.max(scale1, scale2);
            }
            if (dw >= spaceWidth && dh < spaceHeight) {
                float scale2 = height * 1.0F - mVerticalPadding*2;
                scale2 /= dh;
                scale = scale2;
            }
        }
        this.initScale = scale;
        SCALE_MID = this.initScale * 2.0F;
        SCALE_MAX = this.initScale * 4.0F;

        // A fresh matrix centres the drawable in the view and then scales it about the view
        // centre, discarding any earlier pan or zoom.
        this.mScaleMatrix = new Matrix();
        this.mScaleMatrix.postTranslate((width - dw) / 2, (height - dh) / 2);
        this.mScaleMatrix.postScale(scale, scale, width / 2, height / 2);

        setImageMatrix(this.mScaleMatrix);
    }

    /**
     * Only translations and uniform scales are ever applied to the matrix, so its x scale is the
     * zoom level.
     */
    public final float getScale() {
        this.mScaleMatrix.getValues(this.matrixValues);

        return this.matrixValues[0];
    }

    /**
     * Draws the whole view, background included, and crops out the square window, so the view must
     * already be laid out. The full bitmap is recycled unless createBitmap returned that same
     * object.
     */
    public Bitmap clip() {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(screenshot);
        draw(canvas);
        Bitmap bitmap = Bitmap.createBitmap(screenshot,  mHorizontalPadding, mVerticalPadding,
                getWidth() - mHorizontalPadding*2, getWidth() - mHorizontalPadding*2);

        if (bitmap != screenshot) {
            screenshot.recycle();
        }
        return bitmap;
    }

    private void checkBorder() {
        RectF rectF = getMatrixRectF();
        float deltaX = 0.0F;
        float deltaY = 0.0F;
        int width = getWidth();
        int height = getHeight();

        // The 0.01 margin absorbs float error when the image exactly fills the window. Only an
        // axis where the image is at least as large as the window gets corrected. On that axis a
        // gap at the left or top is closed first, and a gap at the right or bottom overrides it.
        if (rectF.width() + 0.01 >= width - mHorizontalPadding*2) {
            if (rectF.left > mHorizontalPadding) {
                deltaX = -rectF.left + mHorizontalPadding;
            }

            if (rectF.right < width - mHorizontalPadding) {
                deltaX = width - mHorizontalPadding - rectF.right;
            }

        }

        if (rectF.height() + 0.01 >= height - mVerticalPadding*2) {
            if (rectF.top > mVerticalPadding) {
                deltaY = -rectF.top + mVerticalPadding;
            }

            if (rectF.bottom < height - mVerticalPadding) {
                deltaY = height - mVerticalPadding - rectF.bottom;
            }

        }
        mScaleMatrix.postTranslate(deltaX, deltaY);
    }

    private boolean isCanDrag(float dx, float dy) {
        return Math.sqrt((dx * dx + dy * dy)) >= this.mTouchSlop;
    }

    private float mLastX;
    private float mLastY;
    private int mTouchSlop;
    private boolean isCanDrag;
    private int lastPointerCount;

    private int mHorizontalPadding;
    private int mVerticalPadding;

    /**
     * Set this before the first layout: mVerticalPadding is derived from it only inside initScale,
     * while checkBorder and clip read it directly.
     */
    public void setHorizontalPadding(int mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }

    private OnLongPressListener longPressListener ;

    public void setOnLongPressListener(OnLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public interface OnLongPressListener  {
        void onLongPress();
    }
}
