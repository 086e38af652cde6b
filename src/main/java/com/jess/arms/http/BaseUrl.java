package com.jess.arms.http;

import okhttp3.HttpUrl;

/**
 * Supplies the base URL when the Retrofit instance is built, so it can be chosen at run time.
 */
public interface BaseUrl {
    HttpUrl url();
}
