/*
 * Interface for size-bounded key/value stores; Factory builds one per CacheType, and get and put
 * may return null.
 */
package com.jess.arms.integration.cache;

import androidx.annotation.Nullable;

/**
 * A size-bounded key/value store.
 */
public interface Cache<K, V> {
    interface Factory {
        <K, V> Cache<K, V> build(CacheType type);
    }

    int size();

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);
}
