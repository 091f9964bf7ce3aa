/*
 * Feeds local media map changes to MediaCacheUpdater.instance, skipping emissions
 * MediaChangeComparator deems unchanged.
 */
package app.core

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectDistinctMedia(repository: MediaRepository) {
    repository
        .localSource
        .mediaMapFlow
        .distinctUntilChanged(MediaChangeComparator)
        .collect(MediaCacheUpdater.instance)
}
