package app.core;

import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

import java.util.Collections;
import java.util.Map;

/**
 * A progressive media period as its loader sees it: the seek map found in the stream, the
 * duration and whether the length is known, and whether the period is prepared. listener hears
 * of source info changes once it is; callback is asked to continue loading until it is released.
 * Its loaders post to handler; they ask for more loading through onContinueLoadingRequestedRunnable
 * after continueLoadingCheckIntervalBytes bytes, open the stream with the Icy request headers
 * ICY_METADATA_HEADERS and the cache key customCacheKey, and keep the response's Icy headers in
 * metadataHeaders.
 */
public final class ProgressiveLoader {
    public static final Map ICY_METADATA_HEADERS = Collections.singletonMap(IcyHeaders.REQUEST_HEADER_ENABLE_METADATA_NAME, IcyHeaders.REQUEST_HEADER_ENABLE_METADATA_VALUE);
    private static final Format ICY_FORMAT = new Format.Builder().setId("icy").setSampleMimeType(MimeTypes.APPLICATION_ICY).build();
    public final Handler handler = Util.createHandlerForCurrentLooper();
    public final Runnable onContinueLoadingRequestedRunnable = new DelayedTask(this, 1);
    public String customCacheKey;
    public long continueLoadingCheckIntervalBytes = 1024 * 1024;
    public FrameSource seekMap;
    public IcyHeaders metadataHeaders;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean isLengthUnknown;
    public int dataType = 1;
    public boolean prepared;
    public boolean released;
    public Callback callback;
    public final Listener listener;

    public ProgressiveLoader(Listener listener) {
        this.listener = listener;
    }

    /** The format of the Icy metadata track. */
    public static Format getIcyFormat() {
        return ICY_FORMAT;
    }

    /** The track for Icy metadata; this period keeps no sample queues, so its samples are dropped. */
    public final TrackOutput icyTrack() {
        return new NoOpTrackOutput();
    }

    /** Prepare finishes once the seek map is known; the listener then hears of its duration and seekability. */
    public final void maybeFinishPrepare() {
        if (this.prepared || this.seekMap == null) {
            return;
        }
        this.listener.onSourceInfoRefreshed(this.durationUs, this.seekMap.isSeekable(), this.isLengthUnknown);
        this.prepared = true;
    }

    public interface Callback {
        void onContinueLoadingRequested(ProgressiveLoader loader);
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
