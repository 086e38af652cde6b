package com.daldevel.zhongZhu.mvp.model.api;

public interface Api {
    String iP_ADDRESS = "203.0.113.10";
    int PORT = 9006;
    String APP_DOMAIN = "http://api.sample.example/";
    String LOGIN_OSS = "http://api.sample.example/sso";

    String USER_API = APP_DOMAIN + "usercenter-api/app";
    String WEB_URL = APP_DOMAIN + "file/";
    String UPDATE_FILE = APP_DOMAIN + "usercenter-api/public";
    String CONNECT_ADDRESS = "/billcenter-api/api/websocket/";
    String BILL_OCR_API = "billcenter-api/ocr";
    String BILL_ALI_OCR_API = "billcenter-api/ali/ocr";
    String BILL_API = "billcenter-api/app";
    String MES_API = "uim-api/msg";

    String TOKEN = "accesstoken";

    /**
     * When the system property zhongZhu.server is set (e.g. http://127.0.0.1:8080/, the stand-in backend in stubs/),
     * sends every request there: scheme, host and port are replaced, the path is kept.
     */
    okhttp3.Interceptor REDIRECT = chain -> {
        okhttp3.HttpUrl to = okhttp3.HttpUrl.parse(System.getProperty("zhongZhu.server", ""));
        okhttp3.Request request = chain.request();
        return chain.proceed(to == null ? request : request.newBuilder()
                .url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
    };

}
