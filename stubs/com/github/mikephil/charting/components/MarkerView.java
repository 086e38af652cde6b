/* Stand-in for MPAndroidChart 3.0.x (not served on Maven Central): a layout drawn by the chart at the touched value.
 * This app's variant of the library passes the data set index to refreshContent. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    public Chart getChartView() {
        return chart;
    }

    /** Where the marker's top left sits relative to the value's point. */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /** Called with the newly highlighted entry; subclasses set their texts, then call this to re-measure. */
    public void refreshContent(Entry e, Highlight highlight, int dataSetIndex) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** getOffset(), moved so the marker stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        float x = offset.x;
        float y = offset.y;
        if (posX + x < 0) {
            x = -posX;
        } else if (chart != null && posX + x + getWidth() > chart.getWidth()) {
            x = chart.getWidth() - posX - getWidth();
        }
        if (posY + y < 0) {
            y = -posY;
        } else if (chart != null && posY + y + getHeight() > chart.getHeight()) {
            y = chart.getHeight() - posY - getHeight();
        }
        return new MPPointF(x, y);
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
