package app.core;

/**
 * Forwards close and createSession unchanged. Only attach differs, wrapping the frame source
 * before passing it on.
 */
public final class WrappingSource implements DataSource3 {
    public final DataSource3 delegate;
    public final long timeout;

    public WrappingSource(long j, DataSource3 dataSource3) {
        this.timeout = j;
        this.delegate = dataSource3;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final TrackOutput createSession(int i, int i2) {
        return this.delegate.createSession(i, i2);
    }

    @Override
    public final void attach(FrameSource frameSource) {
        // The delegate receives the wrapper, never the original frame source.
        WrappedFrameSource wrappedFrameSource = new WrappedFrameSource(this, frameSource, frameSource);
        this.delegate.attach(wrappedFrameSource);
    }
}
