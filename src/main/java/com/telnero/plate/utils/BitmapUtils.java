/*
 * Stateless helpers for pixel sizes, today's weekday name and writing bitmaps to JPEG files.
 * PlateStreamUtil passes its decoded frames to saveBitmap.
 */
package com.telnero.plate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class BitmapUtils {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static int dp2px(Context context, int dp) {
        // Adds 0.5 before truncating so the result rounds: 10 dp at density 2.75 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Today's weekday, e.g. "星期一". */
    public static String getWeekOfDate() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK starting
        // at 星期日.
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Writes the bitmap as a JPEG file, creating the folder; a null bitmap writes nothing. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // A path with no folder part skips this step, and a folder that already exists makes
            // mkdirs do nothing.
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality. try-with-resources closes the file even when
            // writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("BitmapUtils", "saveBitmap " + path, e);
        }
    }
}
