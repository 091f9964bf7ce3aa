/*
 * Declares playback lifecycle controls and state queries, plus a check of whether two playables
 * can merge.
 */
package app.core;

public interface Playable2 {

    boolean canMerge(Playable2 other);

    void resume();

    void clear();

    boolean isEnded();

    boolean isRunning();

    boolean isPaused();

    void pause();

    boolean isComplete();
}
