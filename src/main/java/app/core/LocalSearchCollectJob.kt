/*
 * Passes each media map from the local source to the search fragment's handler, collecting only
 * while its view lifecycle is at least started.
 */
package app.core

import androidx.lifecycle.flowWithLifecycle
import com.tordevio.v4.gui.fragment.LocalSearchFragment

suspend fun LocalSearchCollectJob(fragment: LocalSearchFragment) {
    @Suppress("UNCHECKED_CAST")
    val onEach = LocalSearchLambda(fragment, null) as suspend (CacheMap) -> Unit
    MediaRepository.getInstance().localSource.mediaMapFlow
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect { onEach(it) }
}
