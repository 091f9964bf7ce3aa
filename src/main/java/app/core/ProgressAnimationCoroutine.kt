/*
 * Computes a progress value on the default dispatcher with FloatUpdateContinuation, logging
 * failures through LoggingExceptionHandler, then logs the key-down cost and applies the value to
 * the controller.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun progressAnimationCoroutine(seekBar: VolumeController, animate: Boolean, startValue: Int) {
    @Suppress("UNCHECKED_CAST")
    val current = withContext(
        Dispatchers.Default + LoggingExceptionHandler(2),
        FloatUpdateContinuation(startValue, seekBar, null, animate) as suspend CoroutineScope.() -> Float
    )
    VolumeController.logKeyDownCost(seekBar)
    seekBar.updateProgress(current, false)
}
