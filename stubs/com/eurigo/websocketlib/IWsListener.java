/* Stand-in for WebSocketLib (Eurigo, not served on Maven Central): told what happens on a WsClient (main thread). */
package com.eurigo.websocketlib;

import org.java_websocket.framing.Framedata;

public interface IWsListener {
    void onConnected(WsClient client);

    void onDisconnect(WsClient client, DisConnectReason reason);

    void onError(WsClient client, Exception ex);

    void onMessage(WsClient client, String message);

    void onPing(WsClient client, Framedata frame);

    void onPong(WsClient client, Framedata frame);

    void onSendMessage(WsClient client, String message);
}
