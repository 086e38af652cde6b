package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * What the framework asks of a fragment: it is set up through these when it is created.
 */
public interface IFragment {
    @NonNull
    Cache<String, Object> provideCache();

    /**
     * Builds the page's Dagger component and injects the page; called before {@link #initView}.
     */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * Whether the framework registers the fragment with the EventBus while it lives.
     */
    boolean useEventBus();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /**
     * Lets a holder hand the fragment data after it was created.
     */
    void setData(@Nullable Object data);
}
