package app.core

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tordevio.larkplayer.data.CustomPlaylistInfo
import com.tordevio.larkplayer.module.playlist.PlayListEditFragment

/** Holds the name and the newly picked cover of the playlist being edited. */
class PlaylistEditViewModel : ViewModel() {
    @JvmField
    var originalName: String? = null

    @JvmField
    val nameData = MutableLiveData<String?>()

    /** The picked cover; null while the cover is left as it was. */
    @JvmField
    val coverData = MutableLiveData<Uri?>()

    fun isNameChanged(): Boolean {
        val name = nameData.value?.trim()
        return !name.isNullOrEmpty() && name != originalName
    }

    /**
     * Saves the edit of the playlist of this type at once: 1 when another playlist of the type
     * already has the new name (nothing is saved then), else 2.
     */
    fun applyPlaylistType(activity: Activity, playlistType: Int): Int {
        val oldName = originalName ?: return 0
        val newName = nameData.value?.trim().takeUnless { it.isNullOrEmpty() } ?: oldName
        if (newName != oldName && PlaylistManager.containsPlaylist(playlistType, newName)) {
            return 1
        }
        val cover = coverData.value?.toString()
            ?: PlaylistManager.getPlaylist(playlistType, oldName)?.description
        PlaylistManager.updatePlaylistInfo(playlistType, oldName, CustomPlaylistInfo(newName, cover))
        return 2
    }

    /**
     * Saves through the edit screen's result handling (PlaylistSaveResultJob): a name taken by another
     * playlist of the type shows playlist_name_has_existed, a save shows successfully_modified and closes the screen.
     */
    suspend fun savePlaylist(activity: Activity, playlistName: String?, playlistType: Int?) {
        val host = activity as? FragmentActivity ?: return
        val fragment = host.supportFragmentManager.fragments
            .firstOrNull { (it as? PlayListEditFragment)?.viewModel === this } as? PlayListEditFragment ?: return
        PlaylistSaveResultJob(fragment, host).run()
    }
}
