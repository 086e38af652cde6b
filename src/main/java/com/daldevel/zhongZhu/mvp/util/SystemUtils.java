package com.daldevel.zhongZhu.mvp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SystemUtils {
    private static final int MAX_SIDE = 1920;

    /**
     * Re-encodes the image at srcPath as JPEG at targetPath (both may be the same file), scaling it
     * to at most 1920 px per side and lowering the quality until it is at most maxSizeKb kilobytes
     * (or quality 10 is reached). Returns targetPath, or srcPath when the image cannot be read or
     * written.
     */
    public static String compressImage(String srcPath, String targetPath, int maxSizeKb) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return srcPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(targetPath)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
        return targetPath;
    }

    /**
     * Keeps only letters, digits and Chinese characters.
     */
    public static String stringFilter2(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }
}
