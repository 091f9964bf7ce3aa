package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the media map snapshots while [lifecycle] is at least started, and again after each
 * restart. A snapshot made by one item's update goes to [onItemUpdate] with the map and the old
 * and new item; every other snapshot goes to [onMap] with the map.
 */
suspend fun Flow<CacheMap>.collectWhenStarted(
    lifecycle: Lifecycle,
    onItemUpdate: TripleCallback,
    onMap: OneArgFunction
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collect { cache ->
            val change = cache.modification
            if (change is MediaCacheItemUpdate) {
                onItemUpdate.invoke(cache.map, change.oldMedia, change.newMedia)
            } else {
                onMap.invoke(cache.map)
            }
        }
    }
}
