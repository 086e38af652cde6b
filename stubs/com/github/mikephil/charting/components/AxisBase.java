/* Stand-in for MPAndroidChart 3.0.x (not served on Maven Central): the settings an X or Y axis shares. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private float[] gridDash;
    private float[] axisLineDash;
    private IAxisValueFormatter valueFormatter;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    /**
     * The width is stored as given, in dp; MPAndroidChart converts it to pixels with
     * Utils.convertDpToPixel.
     */
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public float getGridLineWidth() { return gridLineWidth; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // The phase argument is ignored here, while MPAndroidChart builds a DashPathEffect from
        // both lengths and the phase.
        gridDash = new float[]{lineLength, spaceLength};
    }

    public float[] getGridDash() { return gridDash; }

    public void enableAxisLineDashedLine(float lineLength, float spaceLength, float phase) {
        // The phase is dropped here as well; the library keeps it in the axis line's
        // DashPathEffect.
        axisLineDash = new float[]{lineLength, spaceLength};
    }

    public float[] getAxisLineDash() { return axisLineDash; }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label for value: the set formatter's, or the value with one decimal at most. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : Utils.formatNumber(value, 1, false);
    }

    public void setAxisMaxValue(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public void setAxisMinValue(float min) {
        customMin = true;
        axisMinimum = min;
    }

    /** The fixed minimum if one was set, else dataMin. */
    public float resolveMin(float dataMin) { return customMin ? axisMinimum : dataMin; }

    /** The fixed maximum if one was set, else dataMax. */
    public float resolveMax(float dataMax) { return customMax ? axisMaximum : dataMax; }
}
