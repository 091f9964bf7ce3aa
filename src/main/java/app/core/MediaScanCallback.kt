package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/**
 * Sees each media that a single-file scan is about to store. A media found by a scan is new to
 * the library, so it is flagged as such (the is_new column).
 */
class MediaScanCallback(private val kind: Int, private val owner: Any?) : (MediaWrapper) -> Unit {
    override fun invoke(media: MediaWrapper) {
        media.isNew = true
    }
}
