package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.delay

class MediaLengthLoader(private val media: MediaWrapper) {

  // Waits, then reads the real duration and stores it when it is known
  suspend fun load() {
    // Waits five seconds before reading the duration.
    delay(5000L)
    val wrapper = media
    val durationMs = CachedMediaFile(wrapper.getOrLoadUri()).getDurationMs()
    // Zero or negative durations are ignored, so the stored length is left as it was.
    if (durationMs > 0L) {
      wrapper.setDuration(durationMs)
      PlaylistManager.updateMediaFields(wrapper, arrayOf("length"))
    }
  }
}
