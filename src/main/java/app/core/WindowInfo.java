/*
 * A mutable holder for one Timeline window that set fills in a single call, so one instance can be
 * reused from window to window. Fields ending in Ms are in milliseconds and fields ending in Us
 * are in microseconds. firstPeriodIndex and lastPeriodIndex bound the periods that the window
 * covers.
 */
package app.core;

/** One window of a Timeline: what it plays, its times and the periods that it spans. */
public final class WindowInfo {
    /**
     * A shared sentinel uid that an instance keeps until set gives it one.
     */
    public static final Object DEFAULT_UID = new Object();

    public Object uid = DEFAULT_UID;
    public androidx.media3.common.MediaItem mediaItem;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public Object liveConfiguration;
    public boolean isPlaceholder;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    public final WindowInfo set(Object uid, androidx.media3.common.MediaItem mediaItem, Object manifest, long presentationStartTimeMs,
            long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic,
            Object liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex,
            int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        // set always marks the window as not a placeholder; it takes no flag for that.
        this.isPlaceholder = false;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        // Returns this so that a caller can fill and use the window in one expression.
        return this;
    }
}
