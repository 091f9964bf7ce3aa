package app.core

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.gui.helpers.MediaComparators
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.PlaylistWrapper
import java.util.Collections

/**
 * Playback started from the home shortcuts: the liked songs, or the recently played videos, as a
 * new queue from their first item. Runs off the main thread; the event tells the screens where the
 * queue came from.
 */
object ShortcutPlayback {

    @JvmStatic
    suspend fun playLikedSongs(event: CurrentPlayListUpdateEvent) {
        // Same list and order as the liked playlist screen shows.
        val medias = PlaylistManager.getFavoriteMedia() as ArrayList<MediaWrapper>
        Collections.sort(medias, Collections.reverseOrder(MediaComparators.create(4)))
        val playable = PlaylistWrapper(1, null, medias).playableMediaList
        event.updateType = playable.size
        CommonUtils.playMediaList(playable, 0, false, null, event)
    }

    @JvmStatic
    suspend fun playRecentVideos(event: CurrentPlayListUpdateEvent) {
        val medias = PlaylistManager.getHistory(100, 0)
        event.updateType = medias.size
        CommonUtils.playMediaList(medias, 0, false, null, event)
    }
}
