package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tordevio.larkplayer.gui.audio.SongsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.withContext

/**
 * Reads the local media off the main thread once the songs view exists, then rebuilds the list
 * from it, and again whenever the library's shown songs change (a scan, a hide, a recovery) while
 * the view is started.
 */
suspend fun songsLoadBlock(fragment: SongsFragment) {
    withContext(Dispatchers.IO) { PlaylistManager.INSTANCE.getMediaList(true) }
    fragment.loadLocalList(true)
    val songs = MediaRepository.getInstance().localSource.hiddenMediaFlow
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        songs.distinctUntilChangedBy { it.map.keys.toSet() }.collect { DispatchLambda3(4, fragment).invoke(it.map) }
    }
}
