/*
 * Holds connection state around a socket: a required task runner, plus an address, port, socket,
 * and okio reader and writer, all of which the constructor leaves unset.
 */
package app.core;

import okio.BufferedSink;
import okio.BufferedSource;

import java.net.Socket;

public final class SocketConnection {
    public BufferedSource reader;
    public final TaskRunner4 taskRunner;
    public BufferedSink writer;

    public String address;
    public FrameHandler connectionState;
    public int port;
    public Socket socket;

    public SocketConnection(TaskRunner4 taskRunner) {
        // A null task runner is rejected; connectionState starts at FrameHandler.defaultSettings.
        if (taskRunner != null) {
            this.taskRunner = taskRunner;
            this.connectionState = FrameHandler.defaultSettings;
        } else {
            RuntimeChecks.throwNullPointer("taskRunner");
            throw null;
        }
    }

}
