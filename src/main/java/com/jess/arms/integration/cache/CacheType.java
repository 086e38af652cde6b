package com.jess.arms.integration.cache;

/**
 * What a cache is for, and how many entries it keeps.
 */
public enum CacheType {
    EXTRAS(500), ACTIVITY_CACHE(80), FRAGMENT_CACHE(80);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int maxSize() {
        return maxSize;
    }
}
