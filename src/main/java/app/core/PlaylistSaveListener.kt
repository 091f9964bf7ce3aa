package app.core

/**
 * Told when the save-playlist dialog has added its tracks, with the action and playlist name.
 */
fun interface PlaylistSaveListener {
    fun invoke(action: String?, playlistName: String?)
}
