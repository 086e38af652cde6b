/* Stand-in for WebSocketLib (Eurigo, not served on Maven Central): why a connection closed. */
package com.eurigo.websocketlib;

public class DisConnectReason {
    private final int code;
    private final String reason;
    private final boolean remote;

    public DisConnectReason(int code, String reason, boolean remote) {
        this.code = code;
        this.reason = reason;
        this.remote = remote;
    }

    @Override
    public String toString() {
        return "DisConnectReason{code=" + code + ", reason='" + reason + "', remote=" + remote + '}';
    }
}
