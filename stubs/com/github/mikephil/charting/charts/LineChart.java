/* Stand-in for MPAndroidChart 3.0.x (not served on Maven Central): a view that holds LineData and draws its
 * data sets as lines (straight or cubic) with axes, grid, fill, legend and a marker at the touched value.
 * Dragging and zooming are not offered (the flags are kept; this app turns them off). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart {
    /**
     * This stub always gives a y axis Y_LABELS + 1 evenly spaced, unrounded labels from the
     * range's minimum to its maximum; MPAndroidChart's axis instead picks rounded intervals from
     * its label count.
     */
    private static final int Y_LABELS = 5;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean dragEnabled = true, scaleXEnabled = true, scaleYEnabled = true, pinchZoom;
    private boolean doubleTapToZoom = true, highlightPerDrag = true, dragDeceleration = true;
    private float dragDecelerationFrictionCoef = 0.9f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Recomputes the ranges after the data changed and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    /** When on, moving a finger over the chart moves the highlight along. */
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    /**
     * This stub never simulates a fling, so both values are only stored; in MPAndroidChart they
     * turn on the fling that follows a drag and set how quickly it slows.
     */
    public void setDragDecelerationEnabled(boolean enabled) { dragDeceleration = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        text.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (int i = 0; i <= Y_LABELS; i++) {
            w = Math.max(w, text.measureText(axis.getFormattedLabel(yMin + (yMax - yMin) * i / Y_LABELS)));
        }
        return w + dp(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(noDataText)) {
                text.setColor(noDataTextColor);
                text.setTextSize(dp(12));
                text.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text);
            }
            return;
        }
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax <= xMin) xMax = xMin + 1;
        // In this stub both axes and every data set share the left axis's range; MPAndroidChart
        // computes the right axis's range on its own and plots each data set against the axis it
        // depends on.
        yMin = axisLeft.resolveMin(data.getYMin());
        yMax = axisLeft.resolveMax(data.getYMax());
        if (yMax <= yMin) yMax = yMin + 1;

        content.set(dp(10), dp(10), getWidth() - dp(10), getHeight() - dp(10));
        if (legend.isEnabled() && legend.getTextSize() > 0) content.bottom -= dp(legend.getTextSize() + 6);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float h = dp(xAxis.getTextSize() + 6);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= h; else content.top += h;
        }
        content.left += labelWidth(axisLeft);
        content.right -= labelWidth(axisRight);

        paint.setPathEffect(null);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(1));
            canvas.drawRect(content, paint);
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawHighlight(canvas);
        drawLegend(canvas);
        if (description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            text.setColor(description.getTextColor());
            text.setTextSize(dp(description.getTextSize()));
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(10), getHeight() - dp(10), text);
        }
    }

    private void gridPaint(float[] dash, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(dash == null ? null : new DashPathEffect(dash, 0));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        text.setColor(axis.getTextColor());
        text.setTextSize(dp(axis.getTextSize()));
        text.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i <= Y_LABELS; i++) {
            float v = yMin + (yMax - yMin) * i / Y_LABELS;
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis.getGridDash(), axis.getGridColor(), dp(axis.getGridLineWidth()));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(v), left ? content.left - dp(4) : content.right + dp(4),
                        y + text.getTextSize() / 3, text);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            gridPaint(null, Color.GRAY, dp(1));
            canvas.drawLine(content.left, py(0), content.right, py(0), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            gridPaint(axis.getAxisLineDash(), axis.getAxisLineColor(), dp(1));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        text.setColor(xAxis.getTextColor());
        text.setTextSize(dp(xAxis.getTextSize()));
        float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / 6f));
        for (float v = (float) Math.ceil(xMin); v <= xMax; v += step) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint(xAxis.getGridDash(), xAxis.getGridColor(), dp(xAxis.getGridLineWidth()));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = xAxis.getFormattedLabel(v);
                float w = text.measureText(label);
                float lx = x - w / 2;
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    lx = Math.max(content.left, Math.min(lx, content.right - w));
                }
                float ly = bottom ? content.bottom + dp(xAxis.getTextSize() + 2) : content.top - dp(4);
                text.setTextAlign(Paint.Align.LEFT);
                int save = canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), lx + w / 2, ly);
                canvas.drawText(label, lx, ly, text);
                canvas.restoreToCount(save);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            gridPaint(xAxis.getAxisLineDash(), xAxis.getAxisLineColor(), dp(1));
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private float entryY(Entry e) {
        return py(yMin + (e.getY() - yMin) * phaseY);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * phaseX);
        if (count == 0) return;
        Path path = new Path();
        Entry prev = set.getEntryForIndex(0);
        path.moveTo(px(prev.getX()), entryY(prev));
        for (int i = 1; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry before = set.getEntryForIndex(Math.max(i - 2, 0));
                Entry next = set.getEntryForIndex(Math.min(i + 1, count - 1));
                float k = set.getCubicIntensity();
                float c1x = px(prev.getX()) + (px(e.getX()) - px(before.getX())) * k;
                float c1y = entryY(prev) + (entryY(e) - entryY(before)) * k;
                float c2x = px(e.getX()) - (px(next.getX()) - px(prev.getX())) * k;
                float c2y = entryY(e) - (entryY(next) - entryY(prev)) * k;
                path.cubicTo(c1x, c1y, c2x, c2y, px(e.getX()), entryY(e));
            } else {
                path.lineTo(px(e.getX()), entryY(e));
            }
            prev = e;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // Here the fill always reaches the bottom of the plot, whereas MPAndroidChart's
            // default fill formatter stops the fill at zero when the data set's values cross it.
            fill.lineTo(px(prev.getX()), content.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            // This stub draws each circle solid, without the hole that MPAndroidChart draws in
            // each circle by default.
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), entryY(e), dp(set.getCircleRadius()), paint);
            }
            if (set.isDrawValuesEnabled()) {
                text.setColor(set.getColor());
                text.setTextSize(dp(9));
                text.setTextAlign(Paint.Align.CENTER);
                // Here values are formatted with the left axis's label formatter; MPAndroidChart
                // formats them with the data set's own value formatter.
                canvas.drawText(axisLeft.getFormattedLabel(e.getY()), px(e.getX()), entryY(e) - dp(5), text);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null) return;
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled()) return;
        float x = px(highlight.getX());
        float y = py(highlight.getY());
        gridPaint(set.getHighlightDash(), set.getHighLightColor(), dp(1));
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        if (marker != null) {
            marker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || legend.getTextSize() <= 0) return;
        text.setTextSize(dp(legend.getTextSize()));
        text.setTextAlign(Paint.Align.LEFT);
        float x = dp(10);
        float y = getHeight() - dp(10);
        float form = dp(legend.getFormSize());
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            float w = form + dp(4) + text.measureText(label) + dp(10);
            if (legend.isWordWrapEnabled() && x + w > getWidth() && x > dp(10)) {
                x = dp(10);
                y -= dp(legend.getTextSize() + 4);
            }
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            float cy = y - text.getTextSize() / 3;
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + form / 2, cy, form / 2, paint);
            } else if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(legend.getFormLineWidth()));
                canvas.drawLine(x, cy, x + form, cy, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
            }
            text.setColor(legend.getTextColor());
            canvas.drawText(label, x + form + dp(4), y, text);
            x += w;
        }
    }

    /** Touching highlights the value nearest to the finger and refreshes the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || content.width() <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        // In this stub each touch-down highlights the nearest value, even one that is already
        // highlighted; MPAndroidChart highlights on a tap and clears the highlight when the same
        // value is tapped again.
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && highlightPerDrag)) {
            highlightNearest(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float touchX, float touchY) {
        Entry best = null;
        int bestSet = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dist = Math.abs(px(e.getX()) - touchX) * 1000 + Math.abs(py(e.getY()) - touchY);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = e;
                    bestSet = i;
                }
            }
        }
        if (best == null) return;
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        if (marker != null) {
            marker.refreshContent(best, highlight, bestSet);
        }
        invalidate();
    }
}
