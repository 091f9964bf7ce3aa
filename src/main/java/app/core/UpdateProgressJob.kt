package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the library's cache from the database: type 0 the videos, 1 the audio. */
class UpdateProgressJob(
    private val repository: MediaRepository,
    private val type: Int,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localSource.updateFromSource(type)
    }
}
