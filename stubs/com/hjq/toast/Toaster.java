/* Stand-in for Toaster (com.hjq.toast, not served on Maven Central): init once with the application, then
 * show(text) shows an android Toast from any thread, replacing the one still on screen. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application sApplication;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(int id) {
        show(sApplication.getResources().getText(id));
    }

    public static void show(CharSequence text) {
        if (sApplication == null) throw new IllegalStateException("Toaster.init(application) has not been called");
        if (text == null || text.length() == 0) return;
        HANDLER.post(() -> {
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            sToast.show();
        });
    }
}
