/*
 * Marks the given media as liked or unliked and stores the changed fields. It then posts a
 * LikeStatusUpdateEvent and notifies media listeners on the main handler.
 */
package app.core

import com.tordevio.larkplayer.eventbus.LikeStatusUpdateEvent
import com.tordevio.larkplayer.media.MediaWrapper

suspend fun Collection<MediaWrapper>.likeStatusUpdate(
    isLike: Boolean,
    favoriteRepository: MediaFilterScanner
) {
    for (mediaWrapper in this) {
        mediaWrapper.isFavorite = isLike
        if (isLike) {
            mediaWrapper.favoriteDate = System.currentTimeMillis()
        }
    }
    // favorite_date is included only when liking, since unliking leaves each item's date
    // untouched.
    val fields = arrayListOf("is_favorite")
    if (isLike) fields.add("favorite_date")
    favoriteRepository.source.findMedias(this, fields.toTypedArray())
    val medias = toList()
    val event = LikeStatusUpdateEvent()
    event.mediaList = medias
    event.liked = isLike
    SystemUtils.postEvent(event)
    DefaultsHolder.mainHandler.post {
        MediaStoreLarkImpl.getInstance().notifyMediaListeners(MediaStoreLarkImpl.LIKED)
    }
}
