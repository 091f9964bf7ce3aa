package app.core

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.gui.helpers.MediaComparators
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.PlaylistWrapper
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Playback started from the home shortcuts: the liked songs, or the recently played videos, as a
 * new queue from their first item. The lists load off the main thread; the player is handed them on
 * the main thread, where it lives. The event tells the screens where the queue came from.
 */
object ShortcutPlayback {

    @JvmStatic
    suspend fun playLikedSongs(event: CurrentPlayListUpdateEvent) {
        // Same list and order as the liked playlist screen shows.
        val medias = PlaylistManager.getFavoriteMedia() as ArrayList<MediaWrapper>
        Collections.sort(medias, Collections.reverseOrder(MediaComparators.create(4)))
        val playable = PlaylistWrapper(1, null, medias).playableMediaList
        event.updateType = playable.size
        withContext(Dispatchers.Main) { CommonUtils.playMediaList(playable, 0, false, null, event) }
    }

    @JvmStatic
    suspend fun playRecentVideos(event: CurrentPlayListUpdateEvent) {
        val medias = PlaylistManager.getHistory(100, 0)
        event.updateType = medias.size
        withContext(Dispatchers.Main) { CommonUtils.playMediaList(medias, 0, false, null, event) }
    }
}
