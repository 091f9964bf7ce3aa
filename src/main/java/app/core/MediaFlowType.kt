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
     * FAVORITE holds the locked media of the privacy folder (PlaylistManager.getPlaylistItems), and
     * HIDDEN reads type, which holds hide_status (see MediaDatabase.fromCursor).
     */
    fun accepts(media: MediaWrapper): Boolean = when (this) {
        AUDIO -> media.isAudio
        VIDEO -> media.isVideo
        FAVORITE -> media.isLocked
        HIDDEN -> media.type == 1
    }
}

/** Each snapshot narrowed to the media of [type]; the modification travels along unchanged. */
fun Flow<CacheMap>.withoutAd(type: MediaFlowType): Flow<CacheMap> = map { cache ->
    CacheMap(cache.map.filterValues { type.accepts(it) }, cache.modification)
}
