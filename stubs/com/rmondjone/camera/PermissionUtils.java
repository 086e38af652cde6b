/* Stand-in for CameraLibrary (RmondJone, not served on Maven Central): asks for permissions through AndPermission
 * (as the library does) and reports success or failure. Takes a String[] because Kotlin passes the group array as is. */
package com.rmondjone.camera;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public interface PermissionsListener {
        void onSuccess(Context context);

        void onFailed(Context context);
    }

    public static void applicationPermissions(Context context, PermissionsListener listener, String[] permissions) {
        AndPermission.with(context).runtime().permission(permissions)
                .onGranted(granted -> listener.onSuccess(context))
                .onDenied(denied -> listener.onFailed(context))
                .start();
    }
}
