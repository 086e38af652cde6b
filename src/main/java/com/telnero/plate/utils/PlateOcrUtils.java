package com.telnero.plate.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.telnero.plate.PlateAPI;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlateOcrUtils {

    /** Logs the engine state for the scanning screen. */
    public static void getOcrInfo(Activity activity, PlateAPI plateAPI) {
        Log.i("PlateOcrUtils", activity.getClass().getSimpleName() + " plate engine init code "
                + plateAPI.getPlateInitCode() + ", licence end " + plateAPI.GetEndTime());
    }

    /**
     * The expiry tip for a licence ending on endTime (yyyy-MM-dd): a warning within the last
     * `days` days, "" before that or when the date is unknown.
     */
    public static String getLicStopDate(String endTime, int days) {
        if (TextUtils.isEmpty(endTime)) {
            return "";
        }
        Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endTime, new ParsePosition(0));
        if (end == null) {
            return "";
        }
        long left = end.getTime() - System.currentTimeMillis();
        if (left < 0) {
            return "识别授权已于" + endTime + "到期";
        }
        if (left <= TimeUnit.DAYS.toMillis(days)) {
            return "识别授权将于" + endTime + "到期";
        }
        return "";
    }
}
