/*
 * OkHttp interceptor that handles each call in four steps. It lets the GlobalHttpHandler replace
 * the request, logs the method and URL, and proceeds down the chain. It then logs the status, URL
 * and elapsed time. Last, it gives the handler a copy of the body text together with the response,
 * and the handler's return value replaces the response. Level decides which of the two log lines
 * are written.
 */
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Passes every call through the {@link GlobalHttpHandler} and logs it as far as the {@link Level} asks.
 */
public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    /**
     * 1024 * 1024 = 1,048,576 bytes. peekBody reads at most this much into a copy, so the handler
     * sees a longer body cut short, while the original body stays unread for Retrofit.
     */
    private static final long MAX_PEEK = 1024 * 1024;
    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.mHandler = handler;
        // A null level is treated as ALL, the same default GlobalConfigModule applies.
        this.mLevel = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) request = mHandler.onHttpRequestBefore(chain, request);
        if (mLevel == Level.ALL || mLevel == Level.REQUEST) {
            Timber.tag("Request").d("%s %s", request.method(), request.url());
        }
        // The nanoTime difference divided by 1,000,000 gives milliseconds; for example,
        // 250,000,000 ns is logged as 250 ms.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (mLevel == Level.ALL || mLevel == Level.RESPONSE) {
            Timber.tag("Response").d("%d %s (%d ms)", response.code(), response.request().url(),
                    (System.nanoTime() - start) / 1000000);
        }
        // The handler only runs when there is a body to peek. Otherwise, or without a handler, the
        // response is returned untouched.
        if (mHandler != null && response.body() != null) {
            return mHandler.onHttpResultResponse(response.peekBody(MAX_PEEK).string(), chain, response);
        }
        return response;
    }
}
