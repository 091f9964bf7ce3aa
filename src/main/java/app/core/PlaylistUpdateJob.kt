package app.core

import android.content.Context
import com.tordevio.larkplayer.data.CustomPlaylistInfo
import com.tordevio.v4.gui.fragment.bottomsheet.PlaylistBottomSheet

/**
 * Renames the sheet's playlist to the name in its view model. Returns 1 when a playlist of that
 * type already has the name, 2 when the rename was saved.
 */
class PlaylistUpdateJob(
    private val sheet: PlaylistBottomSheet,
    private val context: Context,
    private val type: Int?
) {
    fun run(): Int {
        val newName = sheet.playlistViewModel.playlistName
        val oldName = sheet.arguments?.getString("playlist_name", "") ?: ""
        val playlistType = type ?: (sheet.arguments?.getInt("type", 1) ?: 1)
        if (PlaylistManager.containsPlaylist(playlistType, newName)) {
            return 1
        }
        val cover = PlaylistManager.getPlaylist(playlistType, oldName)?.description
        PlaylistManager.updatePlaylistInfo(playlistType, oldName, CustomPlaylistInfo(newName, cover))
        return 2
    }
}
