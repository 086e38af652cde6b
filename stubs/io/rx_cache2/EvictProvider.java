/* Stand-in for RxCache's EvictProvider (io.rx_cache2, not served on Maven Central): whether to drop the cached data. */
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
