package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/**
 * Thin suspending wrapper; insertion rules, including the update flag, live in insertMedias.
 */
suspend fun MediaStore2.saveTracksTask(tracks: Collection<MediaWrapper>) {
    insertMedias(tracks, true)
}
