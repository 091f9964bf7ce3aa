/*
 * Declares a Listenable that takes a PlaybackEvent listener and can be reset.
 */
package app.core;

public interface StateListener2 extends Listenable {
    void setListener(PlaybackEvent playbackEvent);

    void reset();
}
