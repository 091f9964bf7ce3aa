package app.core

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.AudioHiddenFolderViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * Model of the scan filter settings page: the texts of its three rows (size in subtitleText, time
 * in footerText, music videos in titleText), whether the music video row shows, and the folders
 * hidden from the song scan.
 */
class ScanSettingsViewModel : ViewModel() {
    @JvmField
    val subtitleText = ErrorHandler()

    @JvmField
    val titleText = ErrorHandler()

    @JvmField
    val footerText = ErrorHandler()

    @JvmField
    val hideMvVisible = ErrorHandler()

    val listenMvConfig = lazy { ListenMvConfigLoader.getConfig() }

    var loadJob: Job? = null

    val folderChangeLiveData = MutableLiveData<List<Any>>()

    /** Lists each hidden folder with the songs under it; runs off the main thread. */
    fun loadData() {
        val folders = AppPrefs.getFolderFilter("key_scan_filter_folder").mapNotNull { it as? String }
        @Suppress("UNCHECKED_CAST")
        val hiddenSongs = (MediaDatabase.getInstance().queryMediaByType(12)?.values?.toList() as List<MediaWrapper>?).orEmpty()
        val items = folders.map { path ->
            val songs = hiddenSongs.filter { it.getParentPath()?.lowercase(Locale.ENGLISH) == path.lowercase(Locale.ENGLISH) }
            val file = File(path)
            ItemData(
                ViewHolderRegistry.getViewHolderOrDefault(AudioHiddenFolderViewHolder::class.java),
                HiddenFolderData(MediaFolderItem(file, file.name, true, songs.size, songs, 0), false),
                null,
                null
            )
        }
        folderChangeLiveData.postValue(items)
    }

    /** Loads the folder list again unless a load is already running. */
    fun refresh() {
        if (loadJob?.isActive == true) {
            return
        }
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            loadData()
        }
    }

    companion object {
        /** Opens the filter page of a row: by time for the time row, by size otherwise. */
        @JvmStatic
        fun setSelectedState(view: View, byTime: Boolean) {
            NavigationUtils.openScanFilter(view.context, byTime)
        }
    }
}
