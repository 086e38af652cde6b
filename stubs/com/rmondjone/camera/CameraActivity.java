/* Stand-in for CameraLibrary's CameraActivity (RmondJone, not served on Maven Central); a device stand-in: with no
 * camera it makes the "photo" itself, a JPEG stamped with the watermark lines the app passes (title, address, time),
 * and returns its file path as the "imagePath" result. */
package com.rmondjone.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity extends Activity {
    public enum MongolianLayerType {
        IDCARD_POSITIVE
    }

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ADDRESS = "address";
    public static final String KEY_IMAGE_PATH = "imagePath";

    public static void startMe(Activity activity, int requestCode, String title, String address, MongolianLayerType type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ADDRESS, address);
        // The layer type is dropped, so no overlay is drawn, and the photo is made at once in
        // onCreate with no camera preview.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Bitmap photo = Bitmap.createBitmap(960, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        String[] lines = {getIntent().getStringExtra(EXTRA_TITLE), getIntent().getStringExtra(EXTRA_ADDRESS), time};
        float y = 720 - 40 * lines.length;
        for (String line : lines) {
            if (line != null) {
                canvas.drawText(line, 24, y, paint);
            }
            y += 40;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, file.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        photo.recycle();
        finish();
    }
}
