/*
 * Implements the framework's global HTTP hooks. Before a request goes out, the request hook adds
 * an accesstoken header if a session id is stored. The response hook returns the response
 * unchanged, without reading httpResult.
 */
package com.daldevel.zhongZhu.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.AppUserPreferenceUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局http拦截
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;
    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }
    /**
     *
     * @param httpResult 返回的 httpResult
     * @param chain
     * @param response
     * @return 原样返回 response
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }
    /**
     * 在请求服务器之前，若已登录则附加 accesstoken 请求头
     *
     * @param chain
     * @param request
     * @return
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // The token is read on every call rather than cached, so a login or logout takes effect on
        // the next request.
        String token = AppUserPreferenceUtil.getKeySessionId();
        // TextUtils.isEmpty is true for both null and "", so either case sends the request without
        // the header.
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any accesstoken header already present instead of adding a second
            // one.
            return chain.request().newBuilder().header("accesstoken",token).build();
        }
        return request;
    }
}
