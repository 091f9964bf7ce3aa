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

    /**
     * The position unless it is unset; then the current item's default position, or 0 for an
     * empty playlist.
     */
    public static long resolvePosition(long positionMs, MediaCallbacks state) {
        if (positionMs != androidx.media3.common.C.TIME_UNSET) {
            return positionMs;
        }
        if (state.playlist.isEmpty()) {
            return 0;
        }
        return androidx.media3.common.util.Util.usToMs(androidx.media3.common.SimpleBasePlayerAccess.getDefaultPositionUs(state.playlist.get(state.currentIndex)));
    }
}
