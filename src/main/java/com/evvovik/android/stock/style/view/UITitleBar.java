/*
 * Builds a fixed-height title bar in code from a centred title, left and right action rows and a
 * bottom divider. inflateAction turns each Action into a view and records it in actionViews;
 * setTitleColor walks that map to recolour text buttons, and getViewByAction reads it.
 * addLeftAction replaces the left row, while addAction keeps adding to the front of the right row.
 * The height comes from barHeight, not from the parent.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Title bar: a centred title, one left action (back), right actions added from the right edge
 * inwards, and a divider line at the bottom.
 */
public class UITitleBar extends RelativeLayout {

    /**
     * A bar button. Non-empty text gives a TextView, otherwise a non-zero drawable gives an
     * ImageView (with neither, no button shows); with addAction(action, true) the drawable is a
     * layout that is inflated instead.
     */
    public interface Action {
        /**
         * Used when non-empty, ahead of the icon.
         */
        String getText();

        /**
         * A drawable resource, or a layout resource when the action is added with isLayout; 0
         * means none.
         */
        int getDrawable();

        /**
         * Receives the view that was clicked.
         */
        void performAction(View view);
    }

    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final TextView titleView;
    private final View divider;
    /**
     * Keyed by the Action's equals and hashCode, so an action added twice maps to its latest view.
     */
    private final Map<Action, View> actionViews = new HashMap<>();
    /**
     * Held in pixels; setHeight converts from dp.
     */
    private int barHeight;
    /**
     * Applied to text actions created later as well as to the ones already shown.
     */
    private int titleColor = Color.BLACK;

    public UITitleBar(Context context) {
        this(context, null);
    }

    public UITitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(48);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxWidth(dp(220));
        titleView.setTextColor(titleColor);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Full height so the action views, which also match the parent's height, fill the bar
        // vertically.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, leftParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A height of 1 here is 1 pixel, not 1dp; setDividerHeight takes pixels too.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = barHeight + getPaddingTop() + getPaddingBottom();
        // Always EXACTLY barHeight plus padding, whatever the parent offers: at density 2 with 10
        // px padding at top and bottom, 48dp gives 96 + 20 = 116 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** Height of the bar in dp (default 48). */
    public void setHeight(int height) {
        // Rounds to pixels: 50dp at density 1.5 is 75 px.
        barHeight = dp(height);
        requestLayout();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Colour of the title and of the text actions. */
    public void setTitleColor(int color) {
        titleColor = color;
        titleView.setTextColor(color);
        // Only TextView actions change colour; image actions, and inflated layouts whose root is
        // not a TextView, keep theirs.
        for (View view : actionViews.values()) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    /** Divider height in px; 0 hides it. */
    public void setDividerHeight(int height) {
        // This changes the existing LayoutParams in place, so requestLayout is needed for the new
        // height to take effect.
        divider.getLayoutParams().height = height;
        divider.setVisibility(height > 0 ? VISIBLE : GONE);
        divider.requestLayout();
    }

    /** Sets the left action, replacing the one there before. */
    public View addLeftAction(Action action) {
        // The old left views are removed from actionViews first, so their actions are no longer
        // recoloured or found.
        for (int i = 0; i < leftLayout.getChildCount(); i++) {
            actionViews.values().remove(leftLayout.getChildAt(i));
        }
        leftLayout.removeAllViews();
        View view = inflateAction(action, false);
        leftLayout.addView(view);
        return view;
    }

    /** Adds a right action left of the ones already there. */
    public View addAction(Action action) {
        return addAction(action, false);
    }

    public View addAction(Action action, boolean isLayout) {
        View view = inflateAction(action, isLayout);
        // Index 0 puts each new action leftmost in the right row: adding A, then B, shows B then A
        // at the right edge.
        rightLayout.addView(view, 0);
        return view;
    }

    public View getViewByAction(Action action) {
        // null for an action that was never added, or whose left view has been replaced.
        return actionViews.get(action);
    }

    private View inflateAction(final Action action, boolean isLayout) {
        View view;
        String text = action.getText();
        int drawable = action.getDrawable();
        if (isLayout) {
            // rightLayout only supplies LayoutParams here and the view is not attached; the layout
            // keeps its own padding and params, because the block below is skipped for it.
            view = LayoutInflater.from(getContext()).inflate(drawable, rightLayout, false);
        } else if (!TextUtils.isEmpty(text)) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(titleColor);
            if (drawable != 0) {
                // The icon sits to the left of the text.
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            }
            view = tv;
        } else {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (drawable != 0) {
                iv.setImageResource(drawable);
            } else {
                iv.setVisibility(GONE); // neither text nor icon: no button
            }
            view = iv;
        }
        if (!isLayout) {
            // Horizontal padding only; the height comes from the MATCH_PARENT params.
            view.setPadding(dp(14), 0, dp(14), 0);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        view.setOnClickListener(action::performAction);
        actionViews.put(action, view);
        return view;
    }
}
