package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The part of the media map that a shared flow of MediaStore2 carries. */
enum class MediaFlowType {
    AUDIO,
    VIDEO,
    FAVORITE,
    HIDDEN;

    /**
     * VIDEO is the library's videos: locked media show only in the privacy folder, as FolderScanTask
     * leaves them out. FAVORITE holds the locked media of the privacy folder
     * (PlaylistManager.getPlaylistItems).
     * HIDDEN is what the songs lists show (PlaylistManager.getMediaList(true)): audio without
     * hide_status 1, which type holds (see MediaDatabase.fromCursor).
     */
    fun accepts(media: MediaWrapper): Boolean = when (this) {
        AUDIO -> media.isAudio
        VIDEO -> media.isVideo && !media.isLocked
        FAVORITE -> media.isLocked
        HIDDEN -> media.isAudio && media.type != 1
    }
}

/** Each snapshot narrowed to the media of [type]; the modification travels along unchanged. */
fun Flow<CacheMap>.withoutAd(type: MediaFlowType): Flow<CacheMap> = map { cache ->
    CacheMap(cache.map.filterValues { type.accepts(it) }, cache.modification)
}
