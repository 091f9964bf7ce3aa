package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads waveform data for a track into [holder], reusing the cached result when there is one,
 * and then hands it on on the main dispatcher.
 * Status codes of [WaveData]: 0 ready, 1 failed, 2 skipped.
 */
suspend fun WaveformLoader(holder: ChildJobHolder, media: MediaWrapper, source: AudioCarouselController) {
    // Check cache first
    var data = WaveformNormalizer.cache[media.location] as WaveData?
    if (data == null) {
        // Skip tracks longer than 15 minutes
        data = if (media.duration > 900000L) {
            // Tracks over 900000 ms (15 minutes) are never decoded and get status 2.
            WaveData(2, null)
        } else {
            try {
                val result = AudioDecoder.decode(media.orLoadUri.path)
                if (result == null) {
                    WaveData(1, null)
                } else {
                    // Normalize waveform: bin into 25 segments and normalize
                    val normalized = WaveformNormalizer.normalizeWaveform(result)
                    if (normalized == null) {
                        WaveData(1, null)
                    } else {
                        val waveArray = FloatArray(25)
                        // Samples per bin: 1000 normalized samples give a chunk size of 40; fewer
                        // than 25 samples fill one bin each.
                        val chunkSize = maxOf(normalized.size / 25, 1)
                        // Only whole chunks, at most 25, are read: samples past them are left out.
                        val count = minOf(normalized.size, chunkSize * 25)
                        var currentSum = 0.0
                        var maxVal = 0f
                        for (i in 0 until count) {
                            currentSum += normalized[i]
                            // At the last sample of each chunk, its average goes into the bin for
                            // that chunk and the sum restarts.
                            if (i % chunkSize == chunkSize - 1) {
                                val avg = (currentSum / chunkSize).toFloat()
                                waveArray[i / chunkSize] = avg
                                if (avg > maxVal) maxVal = avg
                                currentSum = 0.0
                            }
                        }
                        // Scales the bins so the largest one becomes 1.0; e.g. a peak average of
                        // 0.5 doubles every bin.
                        val gain = if (maxVal > 0f) 1.0f / maxVal else 1.0f
                        for (i in 0 until 25) {
                            waveArray[i] *= gain
                        }
                        WaveData(0, waveArray)
                    }
                }
            } catch (e: Exception) {
                // Any decode or normalize exception ends as status 1 rather than reaching the
                // caller.
                e.printStackTrace()
                WaveData(1, null)
            }
        }
        // Failed and skipped results are cached too, so a later call for the same location returns
        // them without decoding again.
        WaveformNormalizer.cache[media.location] = data
    }

    // The holder is filled before switching to the main dispatcher.
    holder.value = data

    // Hand the result on on the main thread
    withContext(Dispatchers.Main, loadWaveDataInBackground(source, holder))
}
