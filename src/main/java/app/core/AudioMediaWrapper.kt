package app.core

import com.tordevio.larkplayer.data.Song

/**
 * An online song on its way into the media library.
 */
class AudioMediaWrapper(private val song: Song) {

    /**
     * Stores the song's media in the library's own store, with no folder or playlist of its own.
     */
    fun saveByDefaultFolder() {
        val media = song.transformToMediaWrapper()
        PlaylistManager.store.addMediasWithCallback(listOf(media)) {}
    }
}
