/*
 * Serializes HTTP/2 SETTINGS acknowledgements, RST_STREAM, WINDOW_UPDATE and GOAWAY frames onto
 * one okio sink. Each public method is synchronized and checks closed first, so frames from
 * different threads never interleave and nothing is written after close. Each frame is the 9-byte
 * header from frameHeader followed by a fixed-length payload.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSink;

/**
 * Writes HTTP/2 control frames to the connection's sink. Every write flushes.
 */
public final class Http2FrameWriter implements Closeable {
    private static final int TYPE_RST_STREAM = 0x3;
    private static final int TYPE_SETTINGS = 0x4;
    private static final int TYPE_GOAWAY = 0x7;
    private static final int TYPE_WINDOW_UPDATE = 0x8;
    private static final int FLAG_ACK = 0x1;
    /**
     * The index of the max frame size setting, in both the values array and the flags bitmask; it
     * is not a size.
     */
    private static final int MAX_FRAME_SIZE = 5;

    private final BufferedSink sink;
    private boolean closed;
    public int maxFrameSize = 0x4000;

    public Http2FrameWriter(BufferedSink sink) {
        this.sink = sink;
    }

    /** Takes the peer's frame size and acknowledges its settings. */
    public synchronized void applySettings(IndexedValueSet peerSettings) throws IOException {
        checkOpen();
        // Only a value the peer actually sent replaces the 16384-byte default; the empty-payload
        // ACK goes out either way.
        if ((peerSettings.flags & (1 << MAX_FRAME_SIZE)) != 0) {
            maxFrameSize = peerSettings.values[MAX_FRAME_SIZE];
        }
        frameHeader(0, 0, TYPE_SETTINGS, FLAG_ACK);
        sink.flush();
    }

    public synchronized void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        checkOpen();
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0);
        sink.writeInt(errorCode.httpCode);
        sink.flush();
    }

    public synchronized void writeWindowUpdate(long windowSizeIncrement, int streamId) throws IOException {
        checkOpen();
        // The increment must fit 31 bits, 1 to 2147483647; 0 or anything larger throws before any
        // byte is written.
        if (windowSizeIncrement == 0L || windowSizeIncrement > 0x7fffffffL) {
            throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + windowSizeIncrement);
        }
        frameHeader(streamId, 4, TYPE_WINDOW_UPDATE, 0);
        sink.writeInt((int) windowSizeIncrement);
        sink.flush();
    }

    public synchronized void goAway(int lastGoodStreamId, ErrorCode errorCode) throws IOException {
        checkOpen();
        frameHeader(0, 8, TYPE_GOAWAY, 0);
        sink.writeInt(lastGoodStreamId);
        sink.writeInt(errorCode.httpCode);
        sink.flush();
    }

    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        // Writes a 24-bit big-endian length, the type byte, the flags byte, then the stream id
        // with its top bit cleared; RST_STREAM on stream 3 gives 00 00 04 03 00 00 00 00 03.
        sink.writeByte((length >>> 16) & 0xff);
        sink.writeByte((length >>> 8) & 0xff);
        sink.writeByte(length & 0xff);
        sink.writeByte(type & 0xff);
        sink.writeByte(flags & 0xff);
        sink.writeInt(streamId & 0x7fffffff);
    }

    private void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
    }

    @Override
    public synchronized void close() throws IOException {
        closed = true;
        sink.close();
    }
}
