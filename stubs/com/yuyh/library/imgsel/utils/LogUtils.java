/* Stand-in for ImageSelector (yuyh, not served on Maven Central): error logging helper. */
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
