package com.daldevel.zhongZhu.mvp.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * A number rounded to at most two decimals without trailing zeros ("3.456" → "3.46",
     * "2.50" → "2.5"); text that is not a number is returned as it is.
     */
    public static String getRateStr(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            return value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * Keeps the first 3 and last 4 characters and masks the rest with '*' ("13812345678" →
     * "138****5678"); text of 7 characters or fewer is returned as it is.
     */
    public static String hideMiddleDigits(String text) {
        if (text == null) {
            return "";
        }
        if (text.length() <= 7) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, 3));
        for (int i = 3; i < text.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - 4)).toString();
    }
}
