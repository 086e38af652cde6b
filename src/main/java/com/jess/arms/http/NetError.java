package com.jess.arms.http;

/**
 * A failed request as the pages see it: the server's (or a local) code, message and any data sent with it.
 */
public class NetError {
    private final int code;
    private final String msg;
    private final String data;

    public NetError(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data == null ? null : String.valueOf(data);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
