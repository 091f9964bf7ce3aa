package app.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageTaskRunner(val source: VolumeController, val scale: Float) {
    suspend fun load() {
        // Runs setVolumePercent on the main dispatcher with the scale unchanged.
        withContext(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
        }) {
            source.setVolumePercent(scale)
        }
    }
}
