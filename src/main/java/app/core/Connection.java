/*
 * Holds the state of one HTTP/2 connection and tears it down. Stream removal, the shutdown flag
 * and the last good stream id are guarded by this object's monitor, while GOAWAY is written under
 * the writer's own lock. close runs its steps in a fixed order: shutdown, then each stream, then
 * the writer. A failure in any step does not stop the later ones.
 */
package app.core;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okio.BufferedSink;

/**
 * One HTTP/2 connection: the peer's settings, the open streams by id, the pushed streams still
 * pending, and the frame writer they all share.
 */
public final class Connection {
    public final String connectionName;
    public final FrameHandler listener;
    public final Object pushObserver;
    public final Http2FrameWriter writer;
    public final Callback3 settingsQueue;
    /**
     * Insertion-ordered, so close closes the streams in the order they were opened.
     */
    public final Map<Integer, Http2Stream> activeStreams = new LinkedHashMap<>();
    public final Set<Integer> currentPushRequests = new LinkedHashSet<>();
    public IndexedValueSet peerSettings = new IndexedValueSet();
    /**
     * Sent as the last stream id in the GOAWAY frame that shutdown writes.
     */
    public int lastGoodStreamId;
    public boolean isShutdown;

    public Connection(String connectionName, FrameHandler listener, Object pushObserver, BufferedSink sink) {
        this.connectionName = connectionName;
        this.listener = listener;
        this.pushObserver = pushObserver;
        this.writer = new Http2FrameWriter(sink);
        this.settingsQueue = new Callback3(connectionName + " settings");
    }

    public synchronized Http2Stream removeStream(int streamId) {
        Http2Stream stream = activeStreams.remove(streamId);
        // Wakes any thread waiting on this connection's monitor so it can see that the stream map
        // has changed.
        notifyAll();
        return stream;
    }

    /** Sends GOAWAY once; later calls do nothing. */
    public void shutdown(ErrorCode statusCode) throws IOException {
        // The writer lock is taken first and held until GOAWAY is written. A concurrent second
        // caller therefore waits, then finds isShutdown set and returns without writing.
        synchronized (writer) {
            int lastGood;
            synchronized (this) {
                if (isShutdown) {
                    return;
                }
                isShutdown = true;
                lastGood = lastGoodStreamId;
            }
            writer.goAway(lastGood, statusCode);
        }
    }

    /** Shuts the connection down, closes every open stream with streamCode, then the writer. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        // A failed GOAWAY is ignored so that the streams and the writer are still closed.
        try {
            shutdown(connectionCode);
        } catch (IOException ignored) {
        }

        Http2Stream[] streamsToClose = null;
        // The streams are copied out and the map is cleared under the lock. They are closed only
        // after the lock is released, so no stream's close runs while holding this connection's
        // monitor.
        synchronized (this) {
            if (!activeStreams.isEmpty()) {
                streamsToClose = activeStreams.values().toArray(new Http2Stream[0]);
                activeStreams.clear();
            }
        }
        if (streamsToClose != null) {
            for (Http2Stream stream : streamsToClose) {
                try {
                    stream.close(streamCode, cause);
                } catch (IOException ignored) {
                }
            }
        }

        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }

    public void failConnection(IOException e) {
        // Both the connection and every stream are closed with PROTOCOL_ERROR.
        close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
    }
}
