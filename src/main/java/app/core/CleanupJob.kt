/*
 * Runs the target's cleanup directly in the calling coroutine.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.cleanupJob(target: CleanupTarget) {
    target.cleanup()
}
