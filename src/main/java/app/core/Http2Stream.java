package app.core;

import java.io.IOException;

/**
 * One HTTP/2 stream of a connection. writeWindow is the number of bytes the peer still accepts.
 */
public final class Http2Stream {
    public final int id;
    public final Connection connection;
    public long writeWindow;
    public ErrorCode errorCode;
    public IOException errorException;

    public Http2Stream(int id, Connection connection) {
        this.id = id;
        this.connection = connection;
        this.writeWindow = connection.peerSettings.getDefaultedValue();
    }

    /** Closes the stream once and tells the peer with RST_STREAM. */
    public void close(ErrorCode rstStatusCode, IOException errorException) throws IOException {
        synchronized (this) {
            if (this.errorCode != null) {
                return;
            }
            this.errorCode = rstStatusCode;
            this.errorException = errorException;
            notifyAll();
        }
        connection.removeStream(id);
        connection.writer.rstStream(id, rstStatusCode);
    }
}
