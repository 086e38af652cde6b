package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Device and package helpers.
 */
public final class DeviceUtils {
    /**
     * Folder downloads (the app update) are saved in, ending with "/".
     */
    public static String mSavePath = Environment.getExternalStorageDirectory().getPath() + "/download/";

    private DeviceUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the system installer for the apk {@code fileName} in {@link #mSavePath}. From Android 7 on the file
     * is handed over through the FileProvider with authority "&lt;package&gt;.fileprovider".
     */
    public static void getContentIntent(Context context, String fileName) {
        File apk = new File(mSavePath, fileName);
        if (!apk.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
