package com.daldevel.zhongZhu.mvp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CustomTransformationUtils {

    /**
     * Scales the bitmap, keeping its aspect ratio, so it fits both the requested size and the
     * screen less padding on each side. Returns the input itself when no scaling is needed.
     */
    public static Bitmap fitCenter(BitmapPool pool, Bitmap inBitmap, int width, int height,
                                   int screenWidth, int screenHeight, int padding) {
        int maxWidth = Math.min(width, screenWidth - 2 * padding);
        int maxHeight = Math.min(height, screenHeight - 2 * padding);
        if (maxWidth <= 0) {
            maxWidth = width;
        }
        if (maxHeight <= 0) {
            maxHeight = height;
        }
        float scale = Math.min((float) maxWidth / inBitmap.getWidth(), (float) maxHeight / inBitmap.getHeight());
        int targetWidth = Math.max(1, Math.round(inBitmap.getWidth() * scale));
        int targetHeight = Math.max(1, Math.round(inBitmap.getHeight() * scale));
        if (targetWidth == inBitmap.getWidth() && targetHeight == inBitmap.getHeight()) {
            return inBitmap;
        }
        Bitmap.Config config = inBitmap.getConfig() != null ? inBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(targetWidth, targetHeight, config);
        result.setHasAlpha(inBitmap.hasAlpha());
        Matrix matrix = new Matrix();
        matrix.setScale((float) targetWidth / inBitmap.getWidth(), (float) targetHeight / inBitmap.getHeight());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(inBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        canvas.setBitmap(null);
        return result;
    }
}
