/* Stand-in for RxCache (io.rx_cache2, not served on Maven Central): only the builder option GlobalConfiguration
   sets. The app obtains no cache providers (CommonCache is never used), so no cache is ever built. */
package io.rx_cache2.internal;

public final class RxCache {
    private RxCache() {
    }

    public static class Builder {
        boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
