package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the volume task on the default dispatcher with an exception handler.
 */
suspend fun delayedFadeJob(jz: VolumeController, alpha: Float) {
    // The default dispatcher keeps the volume work off the main thread.
    val job = Dispatchers.Default + LoggingExceptionHandler(3)
    // The fraction becomes a percent, e.g. 0.35 gives 35.
    withContext(job) { jz.setVolumePercent(alpha * 100) }
}
