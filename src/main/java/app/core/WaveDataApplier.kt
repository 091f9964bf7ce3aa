package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step after a waveform load: shows the data left in [holder] in [source]'s wave
 * view.
 */
internal fun loadWaveDataInBackground(
    source: AudioCarouselController,
    holder: ChildJobHolder,
): suspend CoroutineScope.() -> Unit = {
    source.waveView.waveData = holder.value as WaveData
}
