/*
 * Declares the library operations: suspending add, find and remove calls, plain lookups by path
 * and of all media or audios, and non-suspending remove, add-with-callback and field-wise update
 * calls.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/** The local media library: the media held in memory and in the media table. */
interface MediaDataSource2 {
    suspend fun addMedias(collection: Collection<MediaWrapper>): List<MediaWrapper>

    suspend fun findMedias(list: Collection<MediaWrapper>, sources: Array<String>): List<MediaWrapper>

    fun getMedia(path: String): MediaWrapper?

    fun removeMedias(media: Collection<MediaWrapper>)

    suspend fun removeMediasSuspend(value: Collection<MediaWrapper>): Boolean

    fun getAllMedias(): ArrayList<MediaWrapper>

    val audios: List<MediaWrapper>

    fun addMediasWithCallback(media: Collection<MediaWrapper>, callback: (() -> Unit)?)

    fun updateMedias(media: Collection<MediaWrapper>, fields: Array<String>)
}
