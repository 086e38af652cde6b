package com.daldevel.zhongZhu.mvp.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {

    /**
     * True when the GPS or the network location provider is switched on.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
