/*
 * Extension that lets a media collection ask the given store to load the listed fields.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper

suspend fun Collection<MediaWrapper>.loadMediaFields(
    fields: Array<String>,
    store: MediaStore2
) {
    store.loadMediaFields(this, fields)
}
