/*
 * Turns raw NV21 preview bytes, like those CommonCameraView hands to its frame listener, into a
 * JPEG file. The path runs through YuvImage, a decoded Bitmap and BitmapUtils.saveBitmap.
 */
package com.telnero.plate.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class PlateStreamUtil {

    /**
     * Saves an NV21 camera frame as a JPEG; in portrait scanning the landscape frame is turned
     * upright first.
     */
    public static void saveYUV2Bitmap(byte[] data, int width, int height, String path, boolean isHorizontal) {
        if (data == null || width <= 0 || height <= 0) {
            return;
        }
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The frame goes through JPEG because Bitmap cannot read NV21 bytes directly, and YuvImage
        // can compress them.
        image.compressToJpeg(new Rect(0, 0, width, height), 100, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap != null && !isHorizontal) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Rotating 90 degrees swaps the sides: a 1920×1080 frame becomes a 1080×1920 bitmap. A
            // failed decode leaves bitmap null, and saveBitmap then writes nothing.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        BitmapUtils.saveBitmap(bitmap, path);
    }
}
