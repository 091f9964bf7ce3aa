package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the batch task for the given items on the default dispatcher;
 * does nothing for a null or empty list.
 */
class BatchOperationJob(
    private val manager: MediaFilterScanner,
    private val items: List<MediaWrapper>?,
    private val params: Map<*, *>?
) {
    suspend fun run() {
        // A null or empty list returns without switching dispatchers. Otherwise the remove task
        // runs on Default.
        if (!items.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Default, WatchDogRemoveTask(manager, items, params, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
