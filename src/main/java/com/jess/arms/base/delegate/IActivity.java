package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * What the framework asks of an activity: it is set up through these when it is created.
 */
public interface IActivity {
    @NonNull
    Cache<String, Object> provideCache();

    /**
     * Builds the page's Dagger component and injects the page; called before {@link #initView}.
     */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * Whether the framework registers the activity with the EventBus while it lives.
     */
    boolean useEventBus();

    /**
     * @return the layout to set as content view, or 0 to set none
     */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /**
     * Whether the framework also sets up the activity's fragments.
     */
    boolean useFragment();
}
