package app.core;

/**
 * Base of a player whose state a subclass supplies; listener work runs on the application looper's handler.
 */
public abstract class ContainerHost {
    public final HandlerMessageFactory mainHandler;

    public ContainerHost(HandlerMessageFactory mainHandler) {
        this.mainHandler = mainHandler;
    }

    /** The state with the new playlist in place and playback at the start index and position. */
    public static MediaCallbacks buildContainer(int startIndex, long startPositionMs, MediaCallbacks state, java.util.List playlist) {
        MediaCallbacks result = new MediaCallbacks();
        result.timeline = state.timeline;
        result.playlist = playlist;
        result.currentIndex = startIndex;
        result.positionMs = startPositionMs;
        result.playbackParameters = state.playbackParameters;
        result.trackSelectionParameters = state.trackSelectionParameters;
        result.surfaceSize = state.surfaceSize;
        return result;
    }
}
