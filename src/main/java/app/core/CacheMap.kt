package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/**
 * A snapshot of the media map, keyed by location, and the change that produced it. The map is edited in place,
 * so each snapshot is a new state of MediaStore2's flow, never equal to the one before.
 */
class CacheMap(
    @JvmField val map: Map<String, MediaWrapper>,
    @JvmField val modification: Any
)
