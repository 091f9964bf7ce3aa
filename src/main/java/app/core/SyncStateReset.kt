package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the folder reload on a background dispatcher, at most one at a time.
 */
internal class SyncStateReset {

    suspend fun reset(): Unit {
        // The flag marks a reload in progress; a second call returns at once.
        if (FileWatcherRegistry.watchingPaused) return
        FileWatcherRegistry.watchingPaused = true
        // The caller suspends until the IO reload ends, so the flag covers the whole reload.
        try {
            withContext(Dispatchers.IO) {
                authorizeFoldersLoadAction()
            }
        } finally {
            FileWatcherRegistry.watchingPaused = false
        }
    }
}
