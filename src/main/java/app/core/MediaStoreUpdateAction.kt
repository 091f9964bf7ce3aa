/*
 * Holds a scanner, a media collection and a replace flag, and passes them to replaceItems when
 * invoked.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper

class MediaStoreUpdateAction(
    private val mediaUpdater: MediaFilterScanner,
    private val medias: Collection<MediaWrapper>,
    private val shouldReplace: Boolean
) {
    suspend operator fun invoke() {
        mediaUpdater.replaceItems(medias, shouldReplace)
    }
}
