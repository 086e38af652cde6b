/* Stand-in for the native plate-OCR engine (com.telnero.plate.PlateAPI, a vendor JNI library
 * that is not available here; a device in the sense of the project rules). It recognises no
 * image: a frame "shows" the plate last handed to feedPlate(number, color), once, as a camera
 * pointed at that plate would. Frames without a fed plate give "no plate" (-3). */
package com.telnero.plate;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.telnero.plate.utils.BitmapUtils;

public class PlateAPI {

    private static final PlateAPI INSTANCE = new PlateAPI();
    private static volatile String fedNumber;
    private static volatile String fedColor;

    private int initCode = -1;
    private final String[] result = {"", ""};
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;
    private Rect roi;

    public static PlateAPI getPlateInstance() {
        return INSTANCE;
    }

    /** The plate the next recognised frame contains (e.g. "京A12345", "蓝"). */
    public static void feedPlate(String number, String color) {
        fedColor = color;
        fedNumber = number;
    }

    /** Set by PlateOcrApi.initPlateKernal (never 0: the licence is refused) and by test code; 0 once the engine is ready. */
    void setInitCode(int code) {
        initCode = code;
    }

    public int getPlateInitCode() {
        return initCode;
    }

    /** Licence end date; the stand-in has none. */
    public String GetEndTime() {
        return "";
    }

    public void SetFramePlateRecog(int mode) {
    }

    public void SetMotorPlateRecog(int enable) {
    }

    /** Region to read, {left, top, right, bottom} in frame pixels. */
    public void ETSetPlateROI(int[] rect, int width, int height) {
        roi = new Rect(rect[0], rect[1], rect[2], rect[3]);
    }

    /**
     * 0 when the frame holds a plate (its number is copied into recogval), the init code when the
     * engine is not ready, -3 for no plate.
     */
    public synchronized int RecognizePlateNV21Deep(byte[] data, int direction, int width, int height,
                                                   char[] recogval, int bufferLength, int[] lineWarp) {
        if (initCode != 0) {
            return initCode;
        }
        String number = fedNumber;
        if (number == null) {
            return -3;
        }
        fedNumber = null;
        frame = data;
        frameWidth = width;
        frameHeight = height;
        result[0] = number;
        result[1] = fedColor == null ? "蓝" : fedColor;
        int n = Math.min(number.length(), bufferLength - 1);
        number.getChars(0, n, recogval, 0);
        recogval[n] = 0;
        return 0;
    }

    /** 0: plate number, 1: plate colour of the last recognition. */
    public String GetRecogResult(int index) {
        return index >= 0 && index < result.length ? result[index] : "";
    }

    /**
     * Saves the last recognised frame as a grey JPEG (its luminance plane): type 0 whole, type 1
     * the scan region.
     */
    public synchronized void SavePlateImg(String path, int type) {
        if (frame == null || frame.length < frameWidth * frameHeight) {
            return;
        }
        Rect area = new Rect(0, 0, frameWidth, frameHeight);
        if (type == 1 && roi != null && area.contains(roi) && !roi.isEmpty()) {
            area = roi;
        }
        int[] pixels = new int[area.width() * area.height()];
        for (int y = 0; y < area.height(); y++) {
            for (int x = 0; x < area.width(); x++) {
                int luma = frame[(area.top + y) * frameWidth + area.left + x] & 0xff;
                pixels[y * area.width() + x] = 0xff000000 | luma << 16 | luma << 8 | luma;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, area.width(), area.height(), Bitmap.Config.ARGB_8888);
        BitmapUtils.saveBitmap(bitmap, path);
    }
}
