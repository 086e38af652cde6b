/*
 * Logs an error that its subscriber did not handle, under the tag Catch-Error, and shows a toast
 * chosen by the error's type.
 */
package com.daldevel.zhongZhu.app;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.hjq.toast.Toaster;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 处理 RxJava 中未被订阅者自己处理的错误: logs it and shows a short message for it.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        // The first matching type wins. Anything else, such as a ConnectException, keeps 未知错误.
        String msg = "未知错误";
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            // Includes the HTTP status; for example, a 500 reply shows 服务器发生错误(500).
            msg = "服务器发生错误(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException) {
            msg = "数据解析错误";
        }
        Toaster.show(msg);
    }
}
