/*
 * Builds a menu dialog anchored to the bottom of the screen, all in code. The constructor lays out
 * an item column above a cancel row and sets up the window. addItem then appends rows to that
 * column, so added items keep their call order and always stay above cancel.
 */
package com.evvovik.android.stock.style.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom menu: one row per added item and a cancel row at the end. A row's tag is the tag given
 * to addItem, so one listener can tell the rows apart.
 */
public class PopupMenuDialog extends Dialog {

    private final LinearLayout itemsLayout;

    public PopupMenuDialog(Activity activity) {
        super(activity);
        // Has to come before setContentView; requesting a window feature once content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        itemsLayout = new LinearLayout(activity);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout);
        TextView cancel = row("取消");
        cancel.setOnClickListener(v -> dismiss());
        // Cancel is added after itemsLayout, which is why later items still land above it.
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The transparent window background drops the dialog frame, leaving the white root as
            // the only backdrop.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        // Truncates rather than rounds: at density 2.625, 14dp is 36.75, so 36 px.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setText(text);
        return tv;
    }

    public PopupMenuDialog addItem(String text, String tag, View.OnClickListener listener) {
        TextView tv = row(text);
        tv.setTag(tag);
        tv.setOnClickListener(listener);
        itemsLayout.addView(tv);
        // Returns this so several addItem calls can be chained before show().
        return this;
    }
}
