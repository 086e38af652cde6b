/* Stand-in for MPAndroidChart 3.0.x (not served on Maven Central): number formatting and SDK level helpers. */
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /** Formats number with digitCount decimals, grouping thousands with ',' when separateThousands. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        String pattern = "%" + (separateThousands ? "," : "") + "." + Math.max(0, digitCount) + "f";
        return String.format(Locale.US, pattern, number);
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
