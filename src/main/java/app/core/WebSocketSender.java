/*
 * Sender interface with text send and close by integer code and string, each returning a boolean.
 */
package app.core;

public interface WebSocketSender {
    boolean close(int i, String str);

    boolean send(String str);
}
