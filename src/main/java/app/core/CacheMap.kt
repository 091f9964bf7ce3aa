package app.core

import com.tordevio.larkplayer.media.MediaWrapper

/** A snapshot of the media map, keyed by location, and the change that produced it. */
data class CacheMap(
    @JvmField val map: Map<String, MediaWrapper>,
    @JvmField val modification: Any
)
