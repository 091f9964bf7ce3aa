package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The playlist that a playlist sheet or screen works on: its name, and the title and subtitle
 * that its header shows.
 */
class PlaylistViewModel : ViewModel() {
    @JvmField
    var playlistName: String? = null

    @JvmField
    val titleData = MutableLiveData<String?>()

    @JvmField
    val subtitleData = MutableLiveData<String?>()
}
