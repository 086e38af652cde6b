/*
 * Writes an info-level Timber line for seven fragment lifecycle callbacks, naming the fragment by
 * its toString. Callbacks not overridden here, such as started, stopped and view destroyed, keep
 * the base class's empty behaviour and are not logged.
 */
package com.daldevel.zhongZhu.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * 向 Fragment 的生命周期中注入的逻辑: logs the main steps of every fragment's lifecycle.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        // Neither the FragmentManager nor the context is used; only the fragment is logged.
        Timber.i("%s - onFragmentAttached", f);
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        Timber.i("%s - onFragmentCreated", f);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        // Logged once the fragment's view exists; the view and bundle arguments are not read.
        Timber.i("%s - onFragmentViewCreated", f);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.i("%s - onFragmentResumed", f);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.i("%s - onFragmentPaused", f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.i("%s - onFragmentDestroyed", f);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.i("%s - onFragmentDetached", f);
    }
}
