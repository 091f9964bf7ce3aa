package app.core

import androidx.lifecycle.ViewModel
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.model.PlaylistInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What the arrange screen hears from its view model. */
sealed class ArrangeEvent {
    /** The playlist's rows, in their saved order. */
    class InitList(@JvmField val list: List<ItemData>) : ArrangeEvent()
}

/**
 * Loads the playlist that the arrange screen reorders; type 1 holds songs, type 0 videos. The
 * last event is kept for a collector that comes back after a view is recreated.
 */
class ArrangePlaylistViewModel : ViewModel() {
    private val _events = MutableSharedFlow<ArrangeEvent>(replay = 1)

    val events: SharedFlow<ArrangeEvent> = _events

    /** All the playlist's media, playable or not, since saving replaces the whole list. */
    suspend fun loadPlaylistItems(playlistName: String?, playlistType: Int, listener: MediaClickListener?) {
        if (playlistName.isNullOrEmpty()) {
            _events.emit(ArrangeEvent.InitList(emptyList()))
            return
        }
        val medias: List<MediaWrapper> = PlaylistManager.getPlaylist(playlistType, playlistName)?.mediaList.orEmpty()
        val action = PlaylistFetchAction(PlaylistInfo(playlistName = playlistName, medias = medias), listener)
        val holderClass = if (playlistType == 1) MediaFactory.getViewHolderClass(5) else MediaFactory.getVideoViewHolderClass(5, null)
        val factory = ViewHolderRegistry.getViewHolderOrDefault(holderClass)
        _events.emit(ArrangeEvent.InitList(medias.map { ItemData(factory, it, "arrange", action) }))
    }
}
