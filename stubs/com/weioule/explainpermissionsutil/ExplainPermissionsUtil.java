/* Stand-in for ExplainPermissionsUtil (weioule, a Kotlin library, not served on Maven Central): shows why the
 * missing permissions are needed while the system asks for them, then calls back with whether all were granted.
 * Shaped as Kotlin compiles a companion object, so Java calls ExplainPermissionsUtil.Companion.requestPermissions;
 * the callback is a Kotlin (Boolean) -> Unit or a plain void Callback. */
package com.weioule.explainpermissionsutil;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExplainPermissionsUtil {
    public static final Companion Companion = new Companion();

    /** LOW: the callback runs whatever the user answered. */
    public enum Intercept {
        LOW
    }

    /** A void callback that is also a Kotlin function, so lambdas fit either overload. */
    public interface Callback extends Function1<Boolean, Unit> {
        void onResult(Boolean allGranted);

        @Override
        default Unit invoke(Boolean allGranted) {
            onResult(allGranted);
            return Unit.INSTANCE;
        }
    }

    private ExplainPermissionsUtil() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void requestPermissions(FragmentActivity activity, Intercept intercept, List<ExplainBean> beans,
                                       Callback callback) {
            requestPermissions(activity, intercept, beans, (Function1<? super Boolean, Unit>) callback);
        }

        public void requestPermissions(FragmentActivity activity, Intercept intercept, List<ExplainBean> beans,
                                       Function1<? super Boolean, Unit> callback) {
            Set<String> all = new LinkedHashSet<>();
            StringBuilder explain = new StringBuilder();
            for (ExplainBean bean : beans) {
                String[] permissions = bean.getPermissions();
                for (String p : permissions) {
                    all.add(p);
                }
                if (!denied(activity, permissions).isEmpty()) {
                    if (explain.length() > 0) explain.append("\n\n");
                    explain.append(bean.getTitle()).append('\n').append(bean.getContent());
                }
            }
            if (explain.length() == 0) {
                callback.invoke(true);
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(explain).setCancelable(false).create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.TOP);
            }
            dialog.show();
            AndPermission.with(activity).runtime().permission(all.toArray(new String[0]))
                    .onGranted(granted -> {
                        dialog.dismiss();
                        callback.invoke(true);
                    })
                    .onDenied(denied -> {
                        dialog.dismiss();
                        callback.invoke(false);
                    })
                    .start();
        }

        private static List<String> denied(FragmentActivity activity, String[] permissions) {
            List<String> denied = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(p);
                }
            }
            return denied;
        }
    }
}
