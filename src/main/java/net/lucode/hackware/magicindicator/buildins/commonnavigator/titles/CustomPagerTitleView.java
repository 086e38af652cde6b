/*
 * A single-line, centred tab title for a CommonNavigator. It switches between two colours on
 * select and deselect and can fake bold text by stroking the glyphs. The indicator reads the
 * content bounds to size itself. Left and right are centred on the view and measured from the
 * longest line of the text, while top and bottom come from the font metrics.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 自定义的 PagerTitleView。
 */
public class CustomPagerTitleView extends TextView implements IMeasurablePagerTitleView {

    /**
     * Both colours default to 0, which is a fully transparent colour, until their setters are
     * called.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    protected boolean isBold;

    public CustomPagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    /**
     * Centres the text, adds 10dp of horizontal padding, and keeps the title on one line, cut with
     * an ellipsis at the end.
     */
    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // Bold is faked by stroking the glyphs with a 1-pixel width. onDeselected sets the width
        // back to 0.
        if (isBold) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(1);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (isBold) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(0);
        }
    }

    /**
     * Nothing happens while scrolling. Colour and weight change only when onSelected or
     * onDeselected is called.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    /**
     * For multi-line text, the line with the most characters is measured, not the widest line in
     * pixels. For AB\nCDEF it measures CDEF. With getLeft 100, width 80 and content width 30, the
     * result is 100 + 40 - 15 = 125.
     */
    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        String newStr;
        if (this.getText().toString().contains("\n")) {
            String[] split = this.getText().toString().split("\\n");
            newStr = "";
            for (String s : split) {
                if (s.length() > newStr.length()) {
                    newStr = s;
                }
            }
        } else {
            newStr = getText().toString();
        }
        getPaint().getTextBounds(newStr, 0, newStr.length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    /**
     * The value is relative to this view and does not add getTop(). With height 40 and a font
     * height of 20, it returns 10.
     */
    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    /**
     * Mirrors getContentLeft, so the same numbers give 155. Because of integer halving, a content
     * width of 31 still spans only 30 pixels between left and right.
     */
    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String newStr;
        if (this.getText().toString().contains("\n")) {
            String[] split = this.getText().toString().split("\\n");
            newStr = "";
            for (String s : split) {
                if (s.length() > newStr.length()) {
                    newStr = s;
                }
            }
        } else {
            newStr = getText().toString();
        }
        getPaint().getTextBounds(newStr, 0, newStr.length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    /**
     * Takes effect at the next onSelected or onDeselected call.
     */
    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }
}
