package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilds the play queue around the current item and restores the item's index.
 */
internal class PlaylistRefresher(
    private val owner: PlayQueueShuffler,
    private val onComplete: () -> Unit,
) {

    /**
     * Builds the new queue for the current item when [canSkipTrack] holds, swaps the
     * playlist's item lists accordingly, moves the current index to the item's new
     * position and fires [onComplete].
     */
    suspend fun refresh(scope: CoroutineScope) {
        // A cancelled scope leaves the playlist untouched and skips onComplete.
        if (!CoreUtils.isJobActive(scope)) return

        val currentMedia = owner.slidingQueueHelper.queueManager.playlist
            .getMedia(owner.currentIndex)
        val freshMedia: List<MediaWrapper> = if (!owner.slidingQueueHelper.canSkipTrack()) {
            emptyList<MediaWrapper>()
        } else {
            owner.buildShuffledQueue(currentMedia)
        }
        run {
            val playlist = owner.slidingQueueHelper.queueManager.playlist
            val state = owner.slidingQueueHelper.canSkipTrack()
            // Under the lock, true moves the current items to backing and installs the new queue;
            // false restores backing and empties it.
            synchronized(playlist) {
                playlist.connected = state
                if (state) {
                    playlist.backing.clear()
                    playlist.backing.addAll(playlist.items)
                    playlist.items.clear()
                    playlist.items.addAll(freshMedia)
                } else {
                    playlist.items.clear()
                    playlist.items.addAll(playlist.backing)
                    playlist.backing.clear()
                }
            }
        }
        // indexOf gives -1 when the current item is absent from the rebuilt list.
        val newIndex = owner.slidingQueueHelper.queueManager.playlist.items
            .indexOf(currentMedia)
        owner.currentIndex = newIndex

        onComplete()
    }
}
