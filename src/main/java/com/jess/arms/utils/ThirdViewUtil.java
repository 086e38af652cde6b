package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Would swap layout tags for auto-scaling views of a third-party layout library; this app uses none, so every
 * tag is left to the normal inflation.
 */
public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /**
     * @return the replacement view, or null to inflate the tag as usual
     */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
