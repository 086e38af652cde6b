package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Hands out the app's Retrofit services.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
