/*
 * Task that writes a window update of bytesToWindow for streamId on the connection's writer.
 */
package app.core;

import java.io.IOException;

public final class WindowUpdateTask extends PreferenceItem {
    public final Connection connection;
    public final int streamId;
    public final long bytesToWindow;

    public WindowUpdateTask(String name, Connection connection, int streamId, long unreadBytes) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.bytesToWindow = unreadBytes;
    }

    @Override
    public final long getDuration() {
        Connection connection = this.connection;
        // An IOException closes the whole connection with PROTOCOL_ERROR for both codes and the
        // cause attached; both paths return -1.
        try {
            connection.writer.writeWindowUpdate(this.bytesToWindow, streamId);
        } catch (IOException exception) {
            connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, exception);
        }
        return -1L;
    }
}
