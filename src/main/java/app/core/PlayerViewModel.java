package app.core;

import androidx.lifecycle.MutableLiveData;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * playerStatus starts at 1.
 */
public final class PlayerViewModel extends ResourceCache {
    public boolean pausedByUser;
    public long startTime;
    public int errorCount;
    public MediaWrapper currentMedia;
    /** Videos that became current while this screen lived, for the exit report. */
    public int playedVideosCount;
    /** Swipes that switched to the previous or next video on this screen. */
    public int switchCount;
    /** Each new current media, as the listeners are told of it. */
    public final MutableLiveData<MediaWrapper> mediaLiveData = new MutableLiveData<>();
    public PlayerManager playerManager;
    public int playerStatus = 1;
    /** The play state to hand back to the service when the shorts screen closes; null for none. */
    public android.os.Bundle savedPlayState;
    /**
     * Copy-on-write set, so listeners can be iterated while others are added or removed.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public final PlaybackListenerAdapter playbackCallback = new PlaybackListenerAdapter(4, this);
    public final ErrorHandler positionLiveData = new ErrorHandler();
    /**
     * Each Observed field is the same instance as its LiveData field, not a copy.
     */
    public final ErrorHandler primaryObserved = positionLiveData;
    public final ErrorHandler stateLiveData = new ErrorHandler();
    public final ErrorHandler secondaryObserved = stateLiveData;
    public final ErrorHandler refreshSignal = new ErrorHandler();
    public final ErrorHandler tertiaryObserved = refreshSignal;

    @Override
    public final void onCleared() {
        // When cleared, the player manager is detached from its view; a null manager is skipped.
        PlayerManager playerManager = this.playerManager;
        if (playerManager != null) {
            playerManager.setPlayerView(null);
        }
    }
}
