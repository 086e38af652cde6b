/*
 * Caches one Retrofit service proxy per interface class, creating it on the first request. The
 * method is synchronized, so concurrent first requests yield one instance. Retrofit is held as a
 * Lazy, so Retrofit, and with it the base URL lookup, is built only when the first service is
 * asked for.
 */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once, all from the one app-wide Retrofit (built on first use).
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Lazy<Retrofit> mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    @Inject
    public RepositoryManager(Lazy<Retrofit> retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            // If create throws, for example for a class that is not an interface, nothing is
            // stored.
            instance = mRetrofit.get().create(service);
            mServices.put(service, instance);
        }
        return (T) instance;
    }
}
