package app.core;

import java.io.IOException;
import java.util.List;

public final class RstStreamTask extends PreferenceItem
{
    public final Connection connection;
    public final int streamId;
    public final List responseHeaders;

    public RstStreamTask(final String name, final Connection connection, final int streamId, final List responseHeaders, final boolean cancelable) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.responseHeaders = responseHeaders;
    }

    /**
     * Cancels the pushed stream with RST_STREAM CANCEL and drops its pending push entry. Write
     * failures are ignored, and the method always returns -1. A null responseHeaders throws
     * NullPointerException instead.
     */
    @Override
    public final long getDuration() {
        this.connection.pushObserver.getClass();
        final List responseHeaders = this.responseHeaders;
        if (responseHeaders != null) {
            try {
                this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                // The pending push set is changed only while holding the connection's lock.
                synchronized (this.connection) {
                    this.connection.currentPushRequests.remove(this.streamId);
                }
            }
            catch (final IOException ex) {}
            return -1L;
        }
        Intrinsics.throwParameterIsNullNPE("responseHeaders");
        throw null;
    }
}
