/*
 * Fragment lifecycle callbacks with no state of their own, so one instance serves every
 * FragmentManager it is registered with. For IFragments, setup runs in lifecycle order: EventBus
 * and the component at creation, view binding once the view exists, initData once the host
 * activity is created. Each event is published after that step's setup work, so subscribers see
 * the fragment prepared.
 */
package com.jess.arms.integration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import butterknife.ButterKnife;

/**
 * The framework's part of every fragment's lifecycle: sets up {@link IFragment}s (component, EventBus, view bindings, initData
 * once the host activity is created) and publishes the lifecycle events of {@link FragmentLifecycleable}s.
 */
public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        publish(f, FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            IFragment page = (IFragment) f;
            // A fragment with useEventBus() true but no public @Subscribe method is skipped by
            // EventBusManager.
            if (page.useEventBus()) EventBusManager.getInstance().register(f);
            // The app component is looked up through the host activity that requireActivity
            // returns.
            page.setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(f.requireActivity()));
        }
        publish(f, FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        // Binding happens before CREATE_VIEW is published and before initData runs, so both see
        // the view fields set.
        if (f instanceof IFragment) ButterKnife.bind(f, v);
        publish(f, FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        // This step comes after the view is created, so initData sees bound views. No lifecycle
        // event is published here.
        if (f instanceof IFragment) ((IFragment) f).initData(savedInstanceState);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        publish(f, FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        publish(f, FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        publish(f, FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        publish(f, FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        publish(f, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // Unregistering happens before DESTROY is published. Calling it is harmless when the
        // fragment was never registered, since EventBusManager checks first.
        if (f instanceof IFragment && ((IFragment) f).useEventBus()) {
            EventBusManager.getInstance().unregister(f);
        }
        publish(f, FragmentEvent.DESTROY);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        publish(f, FragmentEvent.DETACH);
    }

    private static void publish(Fragment f, FragmentEvent event) {
        // Fragments that do not implement FragmentLifecycleable get no events.
        if (f instanceof FragmentLifecycleable) {
            ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
        }
    }
}
