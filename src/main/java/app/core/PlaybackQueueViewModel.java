/*
 * View model that picks a neighbouring track of the PlaybackManager2 playlist and publishes it.
 * playNextTrack reads currentIndex as a direction and computes the wrapped index from the
 * manager's current position. It then launches LoadTrackBlock on the IO dispatcher in the view
 * model scope for that item. When no direction applies, or the index falls outside the playlist,
 * it publishes null to the track data directly.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

public final class PlaybackQueueViewModel extends ResourceCache {

    /**
     * Same object as mutableTrack, because the constructor assigns one instance to both;
     * titleLiveData and mutableTitle likewise share one instance.
     */
    public final MultiSizeHandler trackLiveData;
    public final MultiSizeHandler mutableTrack;
    public final MultiSizeHandler titleLiveData;
    public final MultiSizeHandler mutableTitle;
    /**
     * Starts at -1, which matches neither direction, so playNextTrack publishes null until this is
     * set to 0 or 2.
     */
    public int currentIndex = -1;
    public final UpdateTask onQueueChanged = new UpdateTask(17, this);
    public final PlaybackListenerAdapter onPlayerStateChanged = new PlaybackListenerAdapter(3, this);

    public PlaybackQueueViewModel() {
        MultiSizeHandler trackLiveData = new MultiSizeHandler();
        mutableTrack = trackLiveData;
        this.trackLiveData = trackLiveData;
        MultiSizeHandler titleData = new MultiSizeHandler();
        mutableTitle = titleData;
        titleLiveData = titleData;
    }

    public final void playNextTrack() {
        int nextIndex = -1;
        // 0 steps back in the queue, 2 steps forward, both wrapping around
        if (currentIndex != 0) {
            if (currentIndex == 2) {
                List playlist = PlaybackManager2.getPlaylist();
                nextIndex = PlaybackManager2.getCurrentIndex() + 1;
                // Example: with 5 items and current position 4, nextIndex becomes 5, which wraps
                // to 0.
                if (nextIndex >= playlist.size()) {
                    nextIndex = 0;
                }
            }
        } else {
            nextIndex = PlaybackManager2.getCurrentIndex();
            int count = PlaybackManager2.getPlaylist().size();
            // Example: current position 0 in a 5-item playlist gives 4. With an empty playlist
            // this yields -1, which the range check below turns into a null update.
            if (nextIndex - 1 < 0) {
                nextIndex = count - 1;
            } else {
                nextIndex -= 1;
            }
        }
        // Also catches an empty playlist in the forward case, where wrapping gives 0 and 0 is not
        // below size 0.
        if (nextIndex != -1
                && nextIndex >= 0
                && nextIndex < PlaybackManager2.getPlaylist().size()) {
            MediaWrapper mediaWrapper = PlaybackManager2.getPlaylist().get(nextIndex);
            CoroutineScope viewModelScope = AppVersions.getViewModelScope(this);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            Checks.launchCoroutine(viewModelScope, Dispatchers.getIO(), 0, new LoadTrackBlock(this, mediaWrapper, null), 2);
        } else {
            mutableTrack.update(null);
        }
    }
}
