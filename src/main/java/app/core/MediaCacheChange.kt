package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/** The change that produced a CacheMap snapshot of MediaStore2. */
sealed class MediaCacheChange

/** The empty map before the first load. */
object MediaCacheUnchanged : MediaCacheChange()

/** The map as first loaded from the database; null when the load failed. */
class MediaCacheInit(@JvmField val medias: Collection<MediaWrapper>?) : MediaCacheChange()

class MediaCacheAddition(@JvmField val medias: Collection<MediaWrapper>) : MediaCacheChange()

class MediaCacheRemoval(@JvmField val medias: Collection<MediaWrapper>) : MediaCacheChange()

class MediaCacheUpdate(@JvmField val medias: List<MediaWrapper>) : MediaCacheChange()

class MediaCacheItemUpdate(@JvmField val oldMedia: MediaWrapper, @JvmField val newMedia: MediaWrapper) : MediaCacheChange()

/** A part of the map reloaded from the database by MediaStore2.mediaCacheSyncAction. */
enum class MediaCacheSource {
    DEFAULT
}
