package app.core

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tordevio.larkplayer.data.CustomPlaylistInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /** Renames the playlist and stores the picked cover; a blank name keeps the old one. */
    suspend fun savePlaylist(activity: Activity, playlistName: String?, playlistType: Int?) {
        val oldName = playlistName ?: return
        val type = playlistType ?: 0
        val newName = nameData.value?.trim().takeUnless { it.isNullOrEmpty() } ?: oldName
        val cover = coverData.value?.toString()
            ?: PlaylistManager.getPlaylist(type, oldName)?.description
        withContext(Dispatchers.IO) {
            PlaylistManager.updatePlaylistInfo(type, oldName, CustomPlaylistInfo(newName, cover))
        }
    }
}
