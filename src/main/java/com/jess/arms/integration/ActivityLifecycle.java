/*
 * Each callback updates the shared AppManager state before it publishes the ActivityEvent, so code
 * reacting to an event already sees the activity listed, current or removed. Fragment callbacks
 * are hooked in at activity creation, so FragmentLifecycle only sees fragments of
 * FragmentActivities created while this class is registered.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * The framework's part of every activity's lifecycle: keeps {@link AppManager} up to date, sets up
 * {@link IActivity}s (component, EventBus), publishes the lifecycle events of {@link ActivityLifecycleable}s and
 * hooks the fragment lifecycle callbacks into each FragmentActivity.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppManager mAppManager;
    /**
     * One FragmentLifecycle is shared by every activity's FragmentManager; it has no fields, so
     * activities cannot affect each other through it.
     */
    private final FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycle;
    /**
     * Must not be null, since it is iterated for every FragmentActivity. Its callbacks are
     * registered after mFragmentLifecycle in each activity.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mExtraFragmentLifecycles;

    public ActivityLifecycle(AppManager appManager, List<FragmentManager.FragmentLifecycleCallbacks> extraFragmentLifecycles) {
        this.mAppManager = appManager;
        this.mFragmentLifecycle = new FragmentLifecycle();
        this.mExtraFragmentLifecycles = extraFragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The activity is added and made current before setup, so code run from
        // setupActivityComponent already finds it in AppManager.
        mAppManager.addActivity(activity);
        mAppManager.setCurrentActivity(activity);
        boolean useFragment = true;
        if (activity instanceof IActivity) {
            IActivity page = (IActivity) activity;
            // Registration happens before the component is set up. EventBusManager still skips an
            // activity that has no public @Subscribe method, even when useEventBus() is true.
            if (page.useEventBus()) EventBusManager.getInstance().register(activity);
            page.setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(activity));
            // Activities that are not IActivity keep the default true, so any FragmentActivity
            // gets fragment callbacks; an IActivity can opt out.
            useFragment = page.useFragment();
        }
        if (useFragment && activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // true makes the registration recursive, so lifecycles of child fragments nested in
            // other fragments are reported too.
            fm.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mExtraFragmentLifecycles) {
                fm.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        // CREATE is published last, after component setup and fragment callback registration.
        publish(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        publish(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming makes the activity current again; for example, returning from B to A sets A as
        // current.
        mAppManager.setCurrentActivity(activity);
        publish(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        publish(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        publish(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // If the destroyed activity was current, AppManager falls back to the last activity still
        // in its list, or null when none is left.
        mAppManager.removeActivity(activity);
        if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
            EventBusManager.getInstance().unregister(activity);
        }
        publish(activity, ActivityEvent.DESTROY);
    }

    /**
     * Activities that do not implement ActivityLifecycleable get no events.
     */
    private static void publish(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }
}
