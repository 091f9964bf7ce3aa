package app.core;

/**
 * A progressive media period as its loader sees it: the seek map found in the stream, the
 * duration and whether the length is known, and whether the period is prepared. listener hears
 * of source info changes once it is; callback is asked to continue loading until it is released.
 * pendingRetry marks a load to be retried.
 */
public final class ProgressiveLoader {
    public FrameSource seekMap;
    public Object metadataHeaders;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean isLengthUnknown;
    public int dataType = 1;
    public boolean prepared;
    public boolean released;
    public boolean pendingRetry;
    public Callback callback;
    public final Listener listener;

    public ProgressiveLoader(Listener listener) {
        this.listener = listener;
    }

    /** Prepare finishes once the seek map is known. */
    public final void maybeFinishPrepare() {
        if (this.prepared || this.seekMap == null) {
            return;
        }
        this.prepared = true;
    }

    public interface Callback {
        void onContinueLoadingRequested(ProgressiveLoader loader);
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
