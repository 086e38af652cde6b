package com.evvovik.android.stock.util;

import android.widget.TextView;

public class AppStrUtil {

    /**
     * The trimmed text of a TextView or EditText; "" for a null view or text.
     */
    public static String getString(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }
}
