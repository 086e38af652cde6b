package com.evvovik.android.stock.style.ptr;

import android.content.Context;

/**
 * Screen density kept once for the pull-to-refresh views.
 */
public class PtrLocalDisplay {

    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
