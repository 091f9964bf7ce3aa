package app.core

import com.tordevio.larkplayer.gui.dialogs.MultipleDeletePlaylistDialog

/**
 * Runs once the songs of the selected playlists are deleted: the playlists themselves are then
 * removed and the dialog's confirm callback is told.
 */
class PlaylistDeleteCallback(
    private val playlistType: Int,
    private val kind: Int,
    private val dialog: MultipleDeletePlaylistDialog
) : (Any?) -> Unit {
    override fun invoke(deleted: Any?) {
        PlaylistManager.removePlaylists(playlistType, dialog.playlistNames)
        dialog.onConfirmCallback?.invoke("multiple_select_delete")
    }
}
