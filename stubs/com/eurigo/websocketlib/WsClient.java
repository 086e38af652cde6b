/* Stand-in for WebSocketLib (Eurigo, not served on Maven Central): one WebSocket connection, made with
 * Java-WebSocket's client, pinging every pingInterval seconds; events go to the listener on the main thread. */
package com.eurigo.websocketlib;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Builds a fresh Java-WebSocket client on each connect() and reposts every socket event to the
 * main looper, but only when a listener was set, so a client built without one reports nothing;
 * send() skips messages while the socket is not open.
 */
public class WsClient {
    private final String serverUrl;
    private final IWsListener listener;
    private final int pingInterval;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocketClient socket;

    private WsClient(Builder builder) {
        serverUrl = builder.serverUrl;
        listener = builder.listener;
        pingInterval = builder.pingInterval;
    }

    private void notify(Runnable r) {
        if (listener != null) {
            main.post(r);
        }
    }

    void connect() {
        socket = new WebSocketClient(URI.create(serverUrl)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                WsClient.this.notify(() -> listener.onConnected(WsClient.this));
            }

            @Override
            public void onMessage(String message) {
                WsClient.this.notify(() -> listener.onMessage(WsClient.this, message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                WsClient.this.notify(() -> listener.onDisconnect(WsClient.this, new DisConnectReason(code, reason, remote)));
            }

            @Override
            public void onError(Exception ex) {
                WsClient.this.notify(() -> listener.onError(WsClient.this, ex));
            }

            @Override
            public void onWebsocketPing(WebSocket conn, Framedata f) {
                super.onWebsocketPing(conn, f);
                WsClient.this.notify(() -> listener.onPing(WsClient.this, f));
            }

            @Override
            public void onWebsocketPong(WebSocket conn, Framedata f) {
                WsClient.this.notify(() -> listener.onPong(WsClient.this, f));
            }
        };
        socket.setConnectionLostTimeout(pingInterval);
        socket.connect();
    }

    public boolean isConnected() {
        return socket != null && socket.isOpen();
    }

    /** Sends message if connected and tells the listener. */
    public void send(String message) {
        if (isConnected()) {
            socket.send(message);
            notify(() -> listener.onSendMessage(this, message));
        }
    }

    void disconnect() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public static class Builder {
        private String serverUrl;
        private IWsListener listener;
        private int pingInterval = 60;

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setListener(IWsListener listener) {
            this.listener = listener;
            return this;
        }

        /** Seconds between pings (a connection that stops answering is closed). */
        public Builder setPingInterval(int seconds) {
            pingInterval = seconds;
            return this;
        }

        public WsClient build() {
            return new WsClient(this);
        }
    }
}
