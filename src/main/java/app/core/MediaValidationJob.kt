/*
 * Re-checks a media file from its URI path, reading the file's modification time and length. It
 * stops when there is no URI or path, and with skipIfRecent also when the file changed within 30
 * seconds of now. Otherwise it runs PlaybackInfoSaveJob on the main thread with the version, size
 * and time, then saves the three validation fields through PlaylistManager.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.io.File
import kotlin.math.abs

suspend fun mediaValidationJob(
    mediaWrapper: MediaWrapper,
    skipIfRecent: Boolean,
    version: Int
) {
    val uri = mediaWrapper.getOrLoadUri() ?: return
    val path = uri.path ?: return
    val file = File(path)
    // File.lastModified and length return 0 for a missing file, so such a file is never treated as
    // recent.
    val checkFileSnapshot = file.lastModified()
    val checkFileSize = file.length()
    // abs also skips times up to 30 s ahead, e.g. a file changed 10 s ago gives 10000, which is
    // below 30000, so it returns.
    if (skipIfRecent && abs(checkFileSnapshot - System.currentTimeMillis()) < 30000) {
        return
    }
    @Suppress("UNCHECKED_CAST")
    withContext(
        Dispatchers.Main,
        PlaybackInfoSaveJob(mediaWrapper, version, checkFileSize, checkFileSnapshot, null) as suspend CoroutineScope.() -> Any?
    )
    // This runs only after withContext returns, so the save job has finished first.
    PlaylistManager.updateMediaFields(
        mediaWrapper,
        arrayOf("validation_status", "validation_check_file_snapshot", "validation_check_version")
    )
}

/**
 * The block that ScanScheduler.enqueueVideoInfo launches: runs mediaValidationJob in the launched
 * coroutine.
 */
class MediaValidationJob(
    private val mediaWrapper: MediaWrapper,
    private val skipIfRecent: Boolean,
    private val version: Int,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { mediaValidationJob(mediaWrapper, skipIfRecent, version) }
        // Starts the block without a dispatcher, which returns either its result or
        // COROUTINE_SUSPENDED and later resumes completion.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
