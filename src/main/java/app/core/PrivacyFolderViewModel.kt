package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

/**
 * The privacy folder screen's model: builds the folder's rows off the main thread and posts them
 * to stateLiveData.
 */
class PrivacyFolderViewModel : ViewModel() {

    // The row count last reported in a load_complete exposure; -1 until the first load.
    @JvmField
    var lastItemCount = -1

    @JvmField
    val stateLiveData = MutableLiveData<List<ItemData>>()

    // The first row shown when the list last came to rest.
    @JvmField
    var firstVisiblePosition = 0

    // Set when a row starts playback from this list.
    @JvmField
    var onLpPlayListener: ListOffsetRecoverLpPlayListener? = null

    fun load() {
        Checks.launchCoroutine(viewModelScope, Dispatchers.IO, 1, PrivacyLoadTask(this, null), 0)
    }

    fun reload() {
        load()
    }
}
