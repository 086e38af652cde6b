/* Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served on Maven Central). The app only
   hands it its OkHttpClient.Builder and sets no per-domain URLs, so with() has nothing to add. */
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
