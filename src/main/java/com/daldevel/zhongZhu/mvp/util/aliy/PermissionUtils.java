/*
 * Checks each requested permission against the given activity and asks the system, in a single
 * request with the caller's request code, for only those whose check result equals
 * PERMISSION_DENIED. If none are denied, no request is made and no result callback follows.
 */
package com.daldevel.zhongZhu.mvp.util.aliy;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static void checkAndRequestPermissions(Activity context, int requestCode, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            int checkResult = PermissionChecker.checkSelfPermission(context, permission);
            if (checkResult == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            context.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }
    }
}
