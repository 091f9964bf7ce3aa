/*
 * Named task that hands one HTTP/2 stream to the connection listener's handleFrame. An IOException
 * from the listener is logged with the connection name through Platform.log at level 4, and the
 * stream is then closed with PROTOCOL_ERROR. getDuration returns -1 on every path.
 */
package app.core;

import java.io.IOException;

public final class Http2ReaderTask extends PreferenceItem {
    public final Http2Stream stream;
    public final FrameReader owner;

    public Http2ReaderTask(String str, Http2Stream http2Stream, FrameReader connectClient) {
        super(str, true);
        this.stream = http2Stream;
        this.owner = connectClient;
    }

    @Override
    public final long getDuration() {
        try {
            this.owner.connection.listener.handleFrame(this.stream);
            return -1L;
        } catch (IOException e) {
            Platform platform = Platform.INSTANCE;
            Platform platform2 = Platform.INSTANCE;
            String str = "Http2Connection.Listener failure for " + this.owner.connection.connectionName;
            Platform.log(str, e, 4);
            try {
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
                return -1L;
            } catch (IOException unused) {
                return -1L;
            }
        }
    }
}
