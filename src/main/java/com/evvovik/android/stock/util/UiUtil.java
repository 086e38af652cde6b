/*
 * Converts dp to pixels and reads the screen size from the display metrics of the given context's
 * resources.
 */
package com.evvovik.android.stock.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class UiUtil {

    public static int dipTopx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
