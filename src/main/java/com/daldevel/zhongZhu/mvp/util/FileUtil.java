package com.daldevel.zhongZhu.mvp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Photo files of the sign desk: open, stamp time/address/project onto them, save a copy for
 * upload and delete it afterwards.
 */
public class FileUtil {

    public static void deletTempFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * API level of the running system, as text.
     */
    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * The decoded image, or null when the path is empty or not an image.
     */
    public static Bitmap openImage(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Stamps the current time, the address and the project name onto the photo at srcPath and saves
     * it as a new JPEG in the app's pictures folder. Returns the new file's path, or srcPath when the
     * photo cannot be read or written.
     */
    public static String saveImageToGallery(Context context, String srcPath, String address, String name) {
        Bitmap src = openImage(srcPath);
        if (src == null) {
            return srcPath;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Bitmap marked = watermarkBitmap(context, src, null, time, address, name);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return srcPath;
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
        return out.getAbsolutePath();
    }

    /**
     * A copy of src with the optional watermark picture and the non-empty text lines (title,
     * address, name) drawn in the bottom-left corner. Null src gives null.
     */
    public static Bitmap watermarkBitmap(Context context, Bitmap src, Bitmap watermark, String title, String address, String name) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        List<String> lines = new ArrayList<>();
        for (String line : new String[]{title, address, name}) {
            if (!TextUtils.isEmpty(line)) {
                lines.add(line);
            }
        }
        float textSize = Math.max(12f, width / 28f);
        float margin = textSize / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);

        float y = height - margin - (lines.size() - 1) * textSize * 1.3f;
        if (watermark != null) {
            canvas.drawBitmap(watermark, margin, y - textSize - margin - watermark.getHeight(), null);
        }
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += textSize * 1.3f;
        }
        return result;
    }
}
