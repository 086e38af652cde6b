/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served on Maven Central): checks permissions with
   the Activity's own permission check and asks for the missing ones through a headless fragment, emitting one
   Permission per name once the system answers. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one Permission per name, granted ones at once, the others when the request is answered.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> granted = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (isGranted(p)) granted.add(new Permission(p, true, false));
                else ask.add(p);
            }
            if (ask.isEmpty()) return Observable.fromIterable(granted);
            PublishSubject<Permission> answers = PublishSubject.create();
            requestFragment().request(ask.toArray(new String[0]), answers);
            // Granted permissions come first and the asked ones follow, whereas the library emits
            // them in the order the names were given.
            return Observable.fromIterable(granted).concatWith(answers);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Permission> mAnswers;

        void request(String[] permissions, PublishSubject<Permission> answers) {
            // A second request before the first is answered replaces its subject, so the first
            // never completes; the library keeps one subject per permission name.
            mAnswers = answers;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mAnswers == null) return;
            PublishSubject<Permission> answers = mAnswers;
            mAnswers = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answers.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            answers.onComplete();
        }
    }
}
