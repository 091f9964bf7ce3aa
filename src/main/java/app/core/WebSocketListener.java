/*
 * Callbacks for a web socket's lifecycle, each given the sender: open with the HTTP response, text
 * and binary message overloads, closing and closed with a code and reason, and failure with the
 * throwable.
 */
package app.core;

import okhttp3.Response;
import okio.ByteString;

public abstract class WebSocketListener {
    public abstract void onOpen(WebSocketSender webSocketSender, Response response);
    public abstract void onMessage(WebSocketSender webSocketSender, String str);
    public abstract void onMessage(WebSocketSender webSocketSender, ByteString byteStringLike);
    public abstract void onClosing(WebSocketSender webSocketSender, int i, String str);
    public abstract void onClosed(WebSocketSender webSocketSender, int i, String str);
    public abstract void onFailure(WebSocketSender webSocketSender, Throwable th, Response response);
}
