package app.core

import com.tordevio.larkplayer.gui.audio.SongsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the local media off the main thread once the songs view exists, then rebuilds the list
 * from it.
 */
suspend fun songsLoadBlock(fragment: SongsFragment) {
    withContext(Dispatchers.IO) { PlaylistManager.INSTANCE.getMediaList(true) }
    fragment.loadLocalList(true)
}
