package com.telnero.plate.utils;

import android.os.Environment;

/**
 * Settings of the plate scanner: the scan region as fractions of the screen/preview, what is
 * saved, and the engine's error texts.
 */
public class PlateInfoConfig {

    /** Portrait scanning: the band between these fractions of the screen height. */
    public static double LEFT_V_SCALE = 0.3;
    public static double RIGHT_V_SCALE = 0.5;
    /** Landscape scanning: left/right fractions of the height, top margin fraction of the width. */
    public static double LEFT_H_SCALE = 0.2;
    public static double RIGHT_H_SCALE = 0.8;
    public static double TOP_H_SCALE = 0.3;

    public static boolean isHorizontal = false;
    public static boolean isMotorRecog = false;
    /** True when the engine licence comes with the device, so no expiry tip is needed. */
    public static boolean isTFCardAult = true;
    public static boolean isLicTip = false;
    public static boolean isImportScan = false;
    public static boolean isDebugImg = false;
    /** Save the full recognised frame, the plate crop, the raw camera frame. */
    public static boolean isSaveImage = true;
    public static boolean isSaveAreaImage = true;
    public static boolean isSaveBaseImage = false;

    public static String saveImagePath = Environment.getExternalStorageDirectory() + "/plate/";

    /** Text for an engine error code. */
    public static String getErrorInfo(int code) {
        switch (code) {
            case 0:
                return "成功";
            case -1:
                return "识别核心未初始化";
            case -2:
                return "授权码为空";
            case -4:
                return "授权失败";
            default:
                return "未知错误";
        }
    }
}
