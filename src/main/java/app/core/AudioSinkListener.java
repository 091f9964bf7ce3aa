package app.core;

/** Events of the audio output: errors, position jumps, playout start and underruns. */
public interface AudioSinkListener {

    default void onAudioSinkError(Exception error) {
    }

    default void onPositionDiscontinuity() {
    }

    default void onAudioPositionAdvancing(long playoutStartTimeMs) {
    }

    default void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /** Skipping of silence was turned on or off. */
    default void setEnabled(boolean enabled) {
    }

    /** Silence was skipped. */
    default void onAudioSinkReady() {
    }

    /** The offload buffer is full: the playback loop may sleep. */
    default void onAudioEnd() {
    }

    default void onAudioStart() {
    }

    /** The offload buffer is emptying: the playback loop must wake. */
    default void onAudioFlush() {
    }

    default void onRendererChanged() {
    }

    /** An audio track was set up. */
    default void onCues(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config) {
    }

    /** An audio track was released. */
    default void onVideoSize(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config) {
    }
}
