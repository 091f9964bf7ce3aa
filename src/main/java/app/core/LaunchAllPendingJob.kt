package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches all pending cleanup jobs on the IO dispatcher.
 */
class LaunchAllPendingJob {
    suspend fun run(scope: CoroutineScope) {
        val pending = PendingCleanupRegistry.pending
        for (entry in pending) {
            // Each entry gets its own IO coroutine, and run returns without waiting for any of
            // them.
            scope.launch(Dispatchers.IO) {
                cleanupJob(entry)
            }
        }
    }
}
