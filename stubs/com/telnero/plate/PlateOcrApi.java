/* Stand-in for the plate-OCR engine's start-up call (part of the vendor engine, see PlateAPI):
 * the engine's licence check stays in force. No vendor licence can be had here, so every key
 * is refused (-4, 授权失败) and the engine stays not ready; only test code sets it ready. */
package com.telnero.plate;

import android.content.Context;
import android.text.TextUtils;

public class PlateOcrApi {

    /** -2 without a key, -4 (licence refused) for any key (texts in PlateInfoConfig.getErrorInfo). */
    public static int initPlateKernal(Context context, String key) {
        int code = TextUtils.isEmpty(key) ? -2 : -4;
        PlateAPI.getPlateInstance().setInitCode(code);
        return code;
    }
}
