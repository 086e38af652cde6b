/* Stand-in for RxCache's Reply (io.rx_cache2, not served on Maven Central): cached data and whether it came from the cache. */
package io.rx_cache2;

public final class Reply<T> {
    private final T data;
    private final boolean fromCache;

    public Reply(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T getData() {
        return data;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
