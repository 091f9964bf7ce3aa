package app.core

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectDistinctMedia(repository: MediaRepository) {
    repository
        .localSource
        .flow
        .distinctUntilChanged(MediaChangeComparator)
        .collect(MediaCacheUpdater.instance)
}
