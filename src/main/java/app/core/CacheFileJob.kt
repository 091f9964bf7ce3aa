package app.core

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Adds one file to the library; the scan passes over folders, non-media and files already known. */
class CacheFileJob(
    private val scanner: MediaScanner2,
    private val file: File,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scanner.scan(file)
    }
}
