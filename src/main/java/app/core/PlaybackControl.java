/*
 * Basic player operations: position and duration, loading state, seeking, and setting a source
 * with a boolean result.
 */
package app.core;

public interface PlaybackControl {
    long getCurrentPosition();

    long getDuration();

    boolean isLoading();

    void seekTo(long j);

    boolean setSource(ValueSnapshot2 valueSnapshot2);
}
