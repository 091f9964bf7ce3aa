/*
 * Hides or shows media by setting their type and a time field, saves only those columns through
 * mediaDao.findMedias, then updates playback and marks chart data for refresh.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper

suspend fun hideMediaCoroutine(items: Collection<MediaWrapper>, hidden: Boolean, dataSource: ItemStore) {
    val now = System.currentTimeMillis()
    // Shown items get dateAdded values of now, now+1 and so on in iteration order, so three items
    // at 1000 get 1000, 1001 and 1002.
    var counter = now
    for (media in items) {
        if (hidden) {
            media.type = 1
            media.lastAccess = System.currentTimeMillis()
        } else {
            media.type = 2
            media.dateAdded = counter
            counter++
        }
    }
    val fields = if (hidden) {
        arrayOf("hide_status", "hide_time")
    } else {
        arrayOf("hide_status", "last_modified")
    }
    dataSource.mediaDao.findMedias(items, fields)
    PlaybackManager2.onMediasUpdated(items.toList())
    ChartDataRef.needRefresh = true
}
