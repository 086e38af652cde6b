package com.evvovik.android.stock.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtil {

    /**
     * Formats a number given as text with a DecimalFormat pattern, rounding half up; text that is
     * not a number counts as 0.
     */
    public static String formatNumber(String number, String pattern) {
        BigDecimal value;
        try {
            value = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            value = BigDecimal.ZERO;
        }
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Two decimals, e.g. "1.2345" gives "1.23".
     */
    public static String formatNumber(String number) {
        return formatNumber(number, "0.00");
    }

    /**
     * At most two decimals and no trailing zeros: 0.0 gives "0", 2.50 gives "2.5".
     */
    public static String getNum(double number) {
        return formatNumber(String.valueOf(number), "0.##");
    }
}
