/* Stand-in for the plate-OCR engine's start-up call (part of the vendor engine, see PlateAPI):
 * it checks that a key was given and marks the stand-in engine ready; there is no vendor
 * licence server or file to check here. */
package com.telnero.plate;

import android.content.Context;
import android.text.TextUtils;

public class PlateOcrApi {

    /** 0 when the engine is ready, -2 without a key (texts in PlateInfoConfig.getErrorInfo). */
    public static int initPlateKernal(Context context, String key) {
        int code = TextUtils.isEmpty(key) ? -2 : 0;
        PlateAPI.getPlateInstance().setInitCode(code);
        return code;
    }
}
