/*
 * Logs a click event, refreshes the media in the history source, tags it with the view holder's
 * source when present, queues it to play next and rebinds the holder, reporting any playback error
 * instead of throwing.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.mixlist.viewholder.SearchHiddenAudioViewHolder

suspend fun recoverHiddenSongTask(media: MediaWrapper, tmpThis: SearchHiddenAudioViewHolder) {
    val currentId = "recover_hidden_songs_popup"
    AnalyticsEvent().apply {
        category = "Click"
    }.also {
        it.fillEvent(
            name = "recover_hidden_song",
            posId = currentId,
            posSource = "position_source"
        )
    }
    MediaRepository.getInstance().historySource.refreshMedia(listOf(media), false)

    val source = tmpThis.source
    if (!source.isNullOrBlank()) {
        media.sourceName = source
    }

    try {
        PlaybackManager2.getService("insertItemAndPlay").playNextMedia(media, true)
    } catch (ex: Exception) {
        PlaybackManager2.reportError(ex)
    }

    tmpThis.onBindMedia(media)
}
