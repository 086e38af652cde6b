/* Stand-in for okhttputils (hongyang, not served on Maven Central): runs requests on one OkHttpClient and calls the
 * callback on the main thread. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Runs r on the main thread. */
    public void post(Runnable r) {
        mainHandler.post(r);
    }

    /** Cancels the queued and running calls whose request carries tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * This differs from okhttputils, whose execute takes a RequestCall, calls onBefore and onAfter
     * around the request, and reports a call cancelled before its response as an error. This one
     * runs a plain Request and only ever calls parseNetworkResponse, onResponse or onError.
     */
    public <T> void execute(Request request, int id, Callback<T> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("request failed, response code is " + r.code());
                    }
                    T result = callback.parseNetworkResponse(r, id);
                    post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
