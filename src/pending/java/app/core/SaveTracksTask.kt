package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/**
 * Thin suspending wrapper; insertion rules, including updateFirst, live in insertMedias.
 */
suspend fun MediaStore.saveTracksTask(tracks: Collection<MediaWrapper>) {
    insertMedias(tracks, updateFirst = true)
}
