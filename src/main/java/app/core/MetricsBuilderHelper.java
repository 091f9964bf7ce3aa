/*
 * Static wrappers over the android.media.metrics builders. Most methods forward one value
 * unchanged to a PlaybackMetrics.Builder or a TrackChangeEvent.Builder and do no checking of their
 * own, so range checking is left to the platform builders. The create methods return fresh
 * builders, which callers fill through the setters and then build themselves. The two track-state
 * helpers hard-code the state value.
 */
package app.core;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilderHelper {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    /**
     * The byte count is passed as a long, so totals past the int range are kept.
     */
    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long j) {
        // Takes the duration in milliseconds, as the platform setter's name says.
        builder.setNetworkTransferDurationMillis(j);
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        // Returns an empty network event builder for the caller to fill and build.
        return new NetworkEvent.Builder();
    }

    public static TrackChangeEvent.Builder createTrackChangeBuilder(int i) {
        // The int is the track type that TrackChangeEvent.Builder takes in its constructor.
        return new TrackChangeEvent.Builder(i);
    }

    public static void setBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        // The frame rate is forwarded as a float.
        builder.setVideoFrameRate(f);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void setHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }

    public static void setWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }

    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        // 1 and 0 are the values TrackChangeEvent uses for the track state on and off; these two
        // helpers hard-code them so callers do not pass the raw numbers.
        builder.setTrackState(1);
    }

    public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }
}
