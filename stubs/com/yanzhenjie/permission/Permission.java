/* Stand-in for AndPermission 2.x (yanzhenjie; the served one is support-library based and its varargs cannot take
 * Kotlin's String[] as the app passes it): the permission groups the app asks for. */
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {
    private Permission() {
    }

    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }
}
