package com.jess.arms.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for runtime permissions and reports the outcome to a {@link RequestPermission}.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /**
         * Some permissions were refused; the user can still be asked again.
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * Some permissions were refused with "don't ask again"; only the app settings can grant them now.
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);

        /**
         * Called last, whatever the outcome.
         */
        void onRequestComplete();
    }

    /**
     * Asks for those of {@code permissions} not granted yet; when all are granted already, reports success at once.
     *
     * @param activity the asking page (the request itself goes through {@code rxPermissions}, made for it)
     * @param type     the caller's label of the feature asking
     */
    public static void requestPermission(Activity activity, String type, final RequestPermission request,
                                         RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) needRequest.add(permission);
        }
        if (needRequest.isEmpty()) {
            request.onRequestPermissionSuccess();
            request.onRequestComplete();
            return;
        }
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .toList()
                .toObservable()
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> refused = new ArrayList<>();
                        boolean canAskAgain = false;
                        for (Permission p : results) {
                            if (!p.granted) {
                                refused.add(p.name);
                                canAskAgain |= p.shouldShowRequestPermissionRationale;
                            }
                        }
                        if (refused.isEmpty()) {
                            request.onRequestPermissionSuccess();
                        } else if (canAskAgain) {
                            request.onRequestPermissionFailure(refused);
                        } else {
                            request.onRequestPermissionFailureWithAskNeverAgain(refused);
                        }
                    }

                    @Override
                    public void onComplete() {
                        request.onRequestComplete();
                    }
                });
    }
}
