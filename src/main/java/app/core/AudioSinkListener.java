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
}
