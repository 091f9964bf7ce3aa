package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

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
        if (!scope.isActive) return

        val queue = (owner.slidingQueueHelper.target as MediaQueueManager).playlist as MediaListController
        val currentMedia = queue.getMedia(owner.currentIndex)
        val freshMedia: List<MediaWrapper> = if (!owner.slidingQueueHelper.canSkipTrack()) {
            emptyList<MediaWrapper>()
        } else {
            PlayQueueShuffler.buildShuffledQueue(owner, currentMedia)
        }
        run {
            val playlist = queue
            @Suppress("UNCHECKED_CAST")
            val items = playlist.items as ArrayList<MediaWrapper>
            @Suppress("UNCHECKED_CAST")
            val backing = playlist.backing as ArrayList<MediaWrapper>
            val state = owner.slidingQueueHelper.canSkipTrack()
            // Under the lock, true moves the current items to backing and installs the new queue;
            // false restores a shuffled queue from backing and empties backing.
            synchronized(playlist) {
                val shuffled = playlist.connected
                playlist.connected = state
                if (state) {
                    backing.clear()
                    backing.addAll(items)
                    items.clear()
                    items.addAll(freshMedia)
                } else if (shuffled) {
                    items.clear()
                    items.addAll(backing)
                    backing.clear()
                }
            }
        }
        // indexOf gives -1 when the current item is absent from the rebuilt list.
        val newIndex = (queue.items as ArrayList<*>).indexOf(currentMedia)
        owner.currentIndex = newIndex

        onComplete()
    }
}
