package com.tordevio.larkplayer.media

import android.content.ContentResolver

/**
 * Helpers over lists of media.
 */
object MediaListHelper {

    /** The media that live on the device, as a file or a content entry, and so can be deleted. */
    @JvmStatic
    fun filterDeletable(medias: List<MediaWrapper>): List<MediaWrapper> {
        return medias.filter {
            val scheme = it.playableUri?.scheme
            scheme == ContentResolver.SCHEME_FILE || scheme == ContentResolver.SCHEME_CONTENT
        }
    }
}
