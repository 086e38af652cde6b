/* Stand-in for WebSocketLib (Eurigo, not served on Maven Central): holds the app's one WsClient and opens/closes it. */
package com.eurigo.websocketlib;

public class WsManager {
    private static final WsManager INSTANCE = new WsManager();
    private WsClient client;

    public static WsManager getInstance() {
        return INSTANCE;
    }

    public WsManager init(WsClient client) {
        disConnect();
        this.client = client;
        return this;
    }

    public void start() {
        if (client != null) {
            client.connect();
        }
    }

    /** Closes the connection, if any. */
    public void disConnect() {
        if (client != null) {
            client.disconnect();
        }
    }
}
