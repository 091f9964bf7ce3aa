package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun progressAnimationCoroutine(seekBar: VolumeController, animate: Boolean, startValue: Int) {
    // The progress value is computed on the Default dispatcher, then the seek bar is updated back
    // in the caller's context.
    val current = withContext(Dispatchers.Default + ContextElement(2)) {
        FloatUpdateContinuation(startValue, seekBar, animate)
    }
    seekBar.logKeyDownCost()
    seekBar.updateProgress(current, false)
}
