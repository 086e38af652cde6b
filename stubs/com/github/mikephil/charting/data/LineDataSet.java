/* Stand-in for MPAndroidChart 3.0.x (not served on Maven Central): a list of entries plus how LineChart draws them. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private float lineWidth = 1f;
    private boolean drawValues = true;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int color = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float[] highlightDash;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Clamped to 0.05..1 like the library. */
    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /**
     * The width is stored unchanged, while the library clamps it to 0.2..10 and converts it from
     * dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /**
     * Any radius is accepted as given; the library ignores radii below 1 and converts the rest
     * from dp to pixels.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        // The phase is ignored, while the library passes it into the highlight line's
        // DashPathEffect.
        highlightDash = new float[]{lineLength, spaceLength};
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** When set, the drawable fills the area instead of the fill color. */
    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override public String getLabel() { return label; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public Entry getEntryForIndex(int index) { return values.get(index); }
    @Override public Mode getMode() { return mode; }
    @Override public float getCubicIntensity() { return cubicIntensity; }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public int getFillColor() { return fillColor; }
    @Override public int getFillAlpha() { return fillAlpha; }
    @Override public Drawable getFillDrawable() { return fillDrawable; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    @Override public float getCircleRadius() { return circleRadius; }
    @Override public int getCircleColor() { return circleColor; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    @Override public int getHighLightColor() { return highLightColor; }
    @Override public float[] getHighlightDash() { return highlightDash; }
}
