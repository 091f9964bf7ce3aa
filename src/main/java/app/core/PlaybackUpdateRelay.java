package app.core;

/**
 * Passes playback progress and status changes on to a ProgressListener2; the same observer object
 * is kept so that it can be removed again.
 */
public final class PlaybackUpdateRelay {
    public final ProgressListener2 listener;
    public final PlaybackListenerAdapter mOnSimplePlaybackUpdateListener;

    public PlaybackUpdateRelay(ProgressListener2 listener) {
        this.listener = listener;
        this.mOnSimplePlaybackUpdateListener = new PlaybackListenerAdapter(0, this);
    }
}
